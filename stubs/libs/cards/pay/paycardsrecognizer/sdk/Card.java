// Stand-in for PayCards' scanned card (cards.pay.paycardsrecognizer.sdk, not served), written for this project
// from the fields ui/work_order/invoice/PaymentActivity.kt reads.
package cards.pay.paycardsrecognizer.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/** A scanned payment card: number, holder name and expiration date ("MM/YY"); any of them may be null. */
public class Card implements Parcelable {
    private final String cardNumber;
    private final String cardHolderName;
    private final String expirationDate;

    public Card(String cardNumber, String cardHolderName, String expirationDate) {
        this.cardNumber = cardNumber;
        this.cardHolderName = cardHolderName;
        this.expirationDate = expirationDate;
    }

    /** The number with every digit but the last four replaced by '*'. */
    public String getCardNumberRedacted() {
        if (cardNumber == null) return null;
        StringBuilder out = new StringBuilder(cardNumber);
        int digitsLeft = 0;
        for (int i = out.length() - 1; i >= 0; i--) {
            if (Character.isDigit(out.charAt(i)) && ++digitsLeft > 4) out.setCharAt(i, '*');
        }
        return out.toString();
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
        dest.writeString(cardHolderName);
        dest.writeString(expirationDate);
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}

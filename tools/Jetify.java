import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;
/** Jetify IN OUT: writes the AndroidX version of library IN (an AAR or jar) to OUT, with jetifier's default mapping. */
public class Jetify {
  public static void main(String[] args) {
    // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion
    Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    p.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true);
  }
}

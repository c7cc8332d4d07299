/*
 * Declares the card and two text views of team_cell, together with three bindable values: the icon
 * text, the name and a TeamClickListener. Each setter is abstract so the subclass can record the
 * change and rebind, while each getter returns the value last stored. The static factories inflate
 * team_cell or wrap an existing view through ViewDataBinding with R.layout.team_cell, then cast
 * the result to this type.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.team.TeamClickListener;

/**
 * Base binding for the team_cell layout. It holds the member's initials and name and the listener
 * that receives clicks on the cell.
 */
public abstract class TeamCellBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor, like the two text views.
     */
    @NonNull
    public final CardView teamCell;
    @NonNull
    public final TextView txtTeamIcon;
    @NonNull
    public final TextView txtTeamName;

    @Bindable
    protected String mIconText;
    @Bindable
    protected String mName;
    /**
     * The listener last given to setClickListener, or null until one is set.
     */
    @Bindable
    protected TeamClickListener mClickListener;

    /**
     * The views arrive in alphabetical order of their ids.
     */
    protected TeamCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView teamCell
        , TextView txtTeamIcon
        , TextView txtTeamName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.teamCell = teamCell;
        this.txtTeamIcon = txtTeamIcon;
        this.txtTeamName = txtTeamName;
    }

    /**
     * Callers may pass null.
     */
    public abstract void setIconText(@Nullable String IconText);

    @Nullable
    public String getIconText() {
        return mIconText;
    }

    /**
     * Accepts null, like setIconText.
     */
    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    /**
     * The listener is read when each click happens, so replacing it takes effect without waiting
     * for a rebind.
     */
    public abstract void setClickListener(@Nullable TeamClickListener ClickListener);

    /**
     * Returns the stored listener, which may be null.
     */
    @Nullable
    public TeamClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Default-component overload; attachToRoot decides whether the new cell is added to root.
     */
    @NonNull
    public static TeamCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TeamCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TeamCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.team_cell, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static TeamCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TeamCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TeamCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.team_cell, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated team_cell view.
     */
    @NonNull
    public static TeamCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TeamCellBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TeamCellBinding)bind(bindingComponent, view, R.layout.team_cell);
    }
}

/*
 * Connects MainActivity's annotated fields and click handlers to the views of its layout. The
 * constructor finds each required view by id, casts it and assigns it to the target's field. For
 * the two buttons it also installs a listener that forwards clicks. unbind reverses all of this
 * and may run only once.
 */
package com.LorraVo.proxy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LorraVo.proxy.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View connectBtnView;

    private View serverChooserBtnView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The description text goes into the error raised when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.connect_btn, "field 'connectBtnTextView' and method 'onConnectBtnClick'");
        target.connectBtnTextView = Utils.castView(view, R.id.connect_btn, "field 'connectBtnTextView'", Button.class);
        connectBtnView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap does not reach onConnectBtnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConnectBtnClick(v);
            }
        });
        // Plain fields without a click handler are found and cast in one step.
        target.connectionStateTextView = Utils.findRequiredViewAsType(source, R.id.connection_state, "field 'connectionStateTextView'", TextView.class);
        target.connectionProgressBar = Utils.findRequiredViewAsType(source, R.id.connection_progress, "field 'connectionProgressBar'", ProgressBar.class);
        target.trafficStats = Utils.findRequiredViewAsType(source, R.id.traffic_stats, "field 'trafficStats'", TextView.class);
        target.trafficLimitTextView = Utils.findRequiredViewAsType(source, R.id.traffic_limit, "field 'trafficLimitTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.optimal_server_btn, "field 'currentServerBtn' and method 'onServerChooserClick'");
        target.currentServerBtn = Utils.castView(view, R.id.optimal_server_btn, "field 'currentServerBtn'", TextView.class);
        serverChooserBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onServerChooserClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A null target marks the bindings as already cleared, so a second unbind throws instead
        // of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.connectBtnTextView = null;
        target.connectionStateTextView = null;
        target.connectionProgressBar = null;
        target.trafficStats = null;
        target.trafficLimitTextView = null;
        target.currentServerBtn = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views stop
        // referencing the activity.
        connectBtnView.setOnClickListener(null);
        connectBtnView = null;
        serverChooserBtnView.setOnClickListener(null);
        serverChooserBtnView = null;
    }
}

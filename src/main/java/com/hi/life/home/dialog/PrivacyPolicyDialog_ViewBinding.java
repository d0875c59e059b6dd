/*
 * Binds PrivacyPolicyDialog's two TextView fields to views found in source, failing if either view
 * is missing or is not a TextView. unbind clears those fields and the target reference.
 */
package com.hi.life.home.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hi.life.R;

import butterknife.internal.Utils;

public class PrivacyPolicyDialog_ViewBinding implements Unbinder {
    public PrivacyPolicyDialog target;

    public PrivacyPolicyDialog_ViewBinding(PrivacyPolicyDialog target, View source) {
        this.target = target;

        target.policy_txt = Utils.findRequiredViewAsType(source, R.id.policy_txt, "field 'policy_txt'", TextView.class);
        target.confirm_txt = Utils.findRequiredViewAsType(source, R.id.confirm_txt, "field 'confirm_txt'", TextView.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicyDialog target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.policy_txt = null;
        target.confirm_txt = null;
    }
}

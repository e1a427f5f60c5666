/*
 * Keeps the login page in step with the agreement checkbox. On each change it may notify
 * QuickLoginManager, then sets the visibility of activity.H, the enabled state of activity.c, and
 * the image and spoken description of activity.p.
 */
package app.login.ui;

import android.view.View;
import android.widget.CompoundButton;

import cn.seltalio.gaokao.QuickLoginManager;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import resource.ResourceHelper;

public final class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final GenLoginAuthActivity activity;

    public CheckBoxChangeListener(GenLoginAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The new state is passed on only when activity.D has a checkListener set.
        if (activity.D.checkListener != null) QuickLoginManager.ignoreFlag(isChecked);

        // Update the login button, checkbox image and accessibility text for the new state
        if (isChecked) {
            if (activity.H != null) {
                activity.H.setVisibility(View.VISIBLE);
            }

            activity.c.setEnabled(true);
            try {
                // If resolving the configured image name throws, the built-in drawable name is
                // used instead.
                activity.p.setBackgroundResource(ResourceHelper.getDrawableId(activity, activity.D.checkedImageName));
            } catch (Exception e) {
                activity.p.setBackgroundResource(ResourceHelper.getDrawableId(activity, "umcsdk_check_image"));
            }
            // activity.C is appended, so accessibility services read the checked state followed by
            // that text.
            activity.p.setContentDescription("复选框 已勾选 " + activity.C);
        } else {
            if (activity.H != null) {
                activity.H.setVisibility(View.INVISIBLE);
            }
            // Unchecking does not simply disable the control; activity.o() decides whether
            // activity.c stays enabled.
            activity.c.setEnabled(activity.o());
            try {
                activity.p.setBackgroundResource(ResourceHelper.getDrawableId(activity, activity.D.uncheckedImageName));
            } catch (Exception e) {
                activity.p.setBackgroundResource(ResourceHelper.getDrawableId(activity, "umcsdk_uncheck_image"));
            }
            activity.p.setContentDescription("复选框 请双击勾选 " + activity.C);
        }
    }
}

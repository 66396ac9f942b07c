/*
 * Hosts EditProfileFragment in container, tagged with its simple class name, and adds it only when
 * no fragment with that tag exists. A back-stack listener puts the edit_account_title title back
 * whenever the stack empties. The home button closes the keyboard before going back.
 */
package com.zalveren.bunnylive.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.ui.activity.Title;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.fragment.EditProfileFragment;
import com.zalveren.bunnylive.util.ComponentUtil;

public class EditProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        Log.e("===","EditProfileActivity");

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final String TAG = EditProfileFragment.class.getSimpleName();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        // If the fragment was restored with the activity, it is not added again; the back-stack
        // listener below is registered in both cases.
        if(fragment == null) {
            fragment = new EditProfileFragment();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, fragment,TAG);
            transaction.commit();
        }
        fragmentManager.addOnBackStackChangedListener(()->{
            // An empty stack means only the base fragment remains, for example after popping one
            // pushed editor drops the count from 1 to 0, so its title is restored.
            if(fragmentManager.getBackStackEntryCount() == 0) {
                setTitle(R.string.edit_account_title);
            }
        });

    }

    @Override
    public Title initTitle() {
        return new Title(R.string.edit_account_title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The keyboard is closed first so it does not stay open over the screen being
                // returned to.
                ComponentUtil.closeKeyboard(EditProfileActivity.this);
                onBackPressed();
                return true;
            // mine_setting gets no handling of its own and is passed to super just like the
            // default path.
            case R.id.mine_setting:
                return super.onOptionsItemSelected(item);
        }
        // Every other item (the editors' save) goes on, so the shown fragment receives it.
        return super.onOptionsItemSelected(item);
    }
}

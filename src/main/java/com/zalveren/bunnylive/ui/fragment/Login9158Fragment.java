/*
 * Phone-number and password login screen hosted by LoginActivity. On view creation it asks for
 * fine location permission, and once permission is granted it takes the first fused location fix.
 * That fix is reverse-geocoded to a country, which libphonenumber turns into a dialing code, and
 * the matching flag is looked up in the login_areas array; both values are written back to the
 * activity's fields. Accounts that logged in successfully are kept as a JSON list of AddUserInfo
 * under the KV key "login_user", and a drop-down lists them to refill the fields. Login goes
 * through LoginManager with this fragment as the listener, so loginResult and accountFreeze report
 * the outcome.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.listener.LoginListener;
import com.zalveren.bunnylive.listener.OnWaitingListener;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.AddUserInfo;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.ui.activity.PhoneActivity;
import com.zalveren.bunnylive.ui.activity.SelectGloalRoamingActivity;
import com.zalveren.bunnylive.ui.view.LoginEditView;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.FusedLocationClientHelper;
import com.zalveren.bunnylive.util.GetAddressUtil;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.miaolive.util.KV;
import com.zing.zalo.zalosdk.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

public class Login9158Fragment extends Fragment implements View.OnClickListener
        , LoginListener, EasyPermission.PermissionCallback {
    /**
     * Login button; setTvLoginClickStatu enables it only while both the account and password
     * fields hold text.
     */
    private TextView tvLogin;
    private LoginEditView username1;
    private LoginEditView password1;

    /**
     * Dialing code with its leading plus, such as "+44", taken from the activity, the location
     * lookup or the area picker.
     */
    private String gloalRoam = "";
    private String gloalRoamFlag = "";
    GetAddressUtil getAddressUtil;

    /**
     * Set after a failed login with entranceState 0; the next deletion in the password field then
     * clears the whole field. Both a login click and a successful login reset it.
     */
    private boolean isDeletePwd = false;

    /**
     * True while the fields were filled from the saved-account drop-down; it stops the account
     * watcher from showing the delete icon, and the delete icon's click clears it.
     */
    private boolean flag;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Turns on AutoSize's custom-fragment handling before the layout is inflated.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        return inflater.inflate(R.layout.fragment_login_9158, container, false);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the permission request that leads to onPermissionGranted or onPermissionDenied.
        requestLocation();
        getAddressUtil = new GetAddressUtil(getContext());
        gloalRoam = ((LoginActivity) requireActivity()).gloal_roam;
        gloalRoamFlag = ((LoginActivity) requireActivity()).gloal_roam_flag;
        ImageView iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        TextView tv_logo = view.findViewById(R.id.tv_logo);
        tv_logo.setText(AppHolder.getInstance().getString(R.string.login_phone));
        username1 = view.findViewById(R.id.username1);
        username1.editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        TextView tvForgetPwd = view.findViewById(R.id.tv_forget_pwd);
        tvForgetPwd.setOnClickListener(this);
        TextView tvLogin9158 = view.findViewById(R.id.tv_login_9158);
        tvLogin9158.setOnClickListener(this);
        password1 = view.findViewById(R.id.password1);

        username1.initImgRes(R.drawable.login_area_arrow_down);
        username1.setgLoalroamVisible(View.VISIBLE);
        password1.initImgRes(R.drawable.login_password_hidden);

        username1.editText.setHint(R.string.hint_username);
        password1.editText.setHint(R.string.input_pwd);
        password1.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        tvLogin = view.findViewById(R.id.tv_login);
        TextView btRegister = view.findViewById(R.id.bt_register);
        KV.getValue("record_pwd", false);
        tvLogin.setOnClickListener(this);
        btRegister.setOnClickListener(this);


        // Arrow icon on the account field: opens the drop-down of saved accounts, or does nothing
        // when no account is saved.
        username1.setListener(show -> {
            List<AddUserInfo> addUserInfoList = getUserRecord();
            if (addUserInfoList.size() == 0) return;
            // 点击之后 打开下拉列表
            ComponentUtil.closeKeyboard(username1.editText);
            LoginRecordPopupWindow popupWindow = new LoginRecordPopupWindow(getActivity()) {
                @SuppressLint("ResourceAsColor")
                @Override
                public void success(String account, String pwd,String roam) {
                    // Raised before the fields are filled so that the account watcher, which runs
                    // on setText, leaves the delete icon hidden.
                    flag = true;
                    username1.editText.setText(account);
                    password1.editText.setText(pwd);
                    username1.gloalRoam.setText(roam);
                    username1.editText.setSelection(account.length());
                    // Each login_areas entry holds two plus signs: the text from the first plus up
                    // to the last is the dialing code, and the rest is the flag name. An entry
                    // "Name+44+gb" gives "+44" and "gb". The loop has no break, so the last match
                    // wins.
                    for (String flag : getResources().getStringArray(R.array.login_areas)) {
                        String gloalRoam1 = flag.substring(flag.indexOf("+"), flag.lastIndexOf("+"));
                        if (roam.equals(gloalRoam1)) {
                            username1.setIvFlagRes(flag.substring(flag.lastIndexOf("+") + 1, flag.length()));
                        }

                    }
                    setTvLoginClickStatu();

                }

                @Override
                public void delete(String account) {
                    // Clears both fields only when the removed account is the one currently shown.
                    if (account.equals(username1.editText.getText().toString())) {
                        username1.editText.setText("");
                        password1.editText.setText("");
                    }
                    setTvLoginClickStatu();
                }
            };
            popupWindow.showAsDropDown(username1.editText, 0, 0);
            // Hides the delete icon while the drop-down is open and swaps the arrow to match its
            // state; dismissal restores the down arrow.
            username1.delete.setVisibility(View.GONE);
            username1.loginImg2.setImageResource(popupWindow.isShowing() ? R.drawable.login_area_arrow_up : R.drawable.login_area_arrow_down);

            popupWindow.setOnDismissListener(() ->
                    username1.loginImg2.setImageResource(R.drawable.login_area_arrow_down)
            );
        });


        username1.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs before the early returns so the login button state follows every edit.
                setTvLoginClickStatu();
                if (flag) return;
                if (TextUtils.isEmpty(username1.editText.getText().toString())) return;
                // After the first non-empty edit, the delete icon replaces the arrow; later edits
                // return here.
                if (username1.delete.getVisibility() == View.VISIBLE) return;
                username1.delete.setVisibility(View.VISIBLE);
                username1.loginImg2.setVisibility(View.GONE);
            }
        });
        // Clears the drop-down flag and restores the arrow before the early return, so an already
        // empty field still gets its icons reset. Clearing the account also clears the password.
        username1.delete.setOnClickListener(v -> {
            setTvLoginClickStatu();
            flag = false;
            username1.loginImg2.setVisibility(View.VISIBLE);
            username1.delete.setVisibility(View.GONE);
            if (TextUtils.isEmpty(username1.editText.getText().toString())) return;
            username1.editText.setText(null);
            password1.editText.setText(null);
        }) ;
        // Request code 100 is read back in onActivityResult, which parses the chosen area.
        username1.ll_gloal_roam_tv.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), SelectGloalRoamingActivity.class), 100));


        password1.delete.setVisibility(View.GONE);
        password1.editText.addTextChangedListener(new TextWatcher() {
            // Length before each edit, kept so onTextChanged can tell a deletion from an
            // insertion.
            int beforeTextLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a shrinking edit counts as a deletion. setText("") inside this callback
                // runs the watcher again, but isDeletePwd is already false by then, so it does not
                // loop.
                if (s.length() < beforeTextLength) {
                    if (isDeletePwd) {
                        isDeletePwd = false;
                        password1.editText.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                setTvLoginClickStatu();
            }
        });
        // Switches between visible and masked password input and the matching eye icon.
        password1.setListener(show -> {
            if (show) {
                password1.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                password1.loginImg2.setImageResource(R.drawable.login_password_shown);
            } else {
                password1.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                password1.loginImg2.setImageResource(R.drawable.login_password_hidden);
            }
            // Puts the cursor back at the end of the text after the input type change.
            password1.editText.setSelection(password1.editText.getText().toString().length());
        });

        // Shows the area and flag the activity already held; a later location fix updates only the
        // fields and the activity, not this text.
        username1.gloalRoam.setText(gloalRoam);
        username1.setIvFlagRes(gloalRoamFlag);
       
        btRegister.setVisibility(View.VISIBLE);
        KV.putValue("record_pwd", true);
    }

    private void requestLocation() {
        EasyPermission permission = EasyPermission.with(this);
        // Request code 101 identifies this location request in the permission callbacks.
        permission.addRequestCode(101); //授权。运行时权限的请求
        permission.permissions(Manifest.permission.ACCESS_FINE_LOCATION);
        permission.rationale(getString(R.string.location_permission_explanation)); //自定义提示文字
        permission.request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermission, which calls onPermissionGranted or
        // onPermissionDenied.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        startLocation();
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        // If the user chose "never ask again", this offers a dialog with settings and cancel
        // buttons; cancelling shows a no-permission tip. Returning from settings lands in
        // onActivityResult with SETTINGS_REQ_CODE.
        EasyPermission.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.location_permission_explanation),
                R.string.setting,
                R.string.cancel,
                (dialog, which) ->
                        Tip.show(R.string.no_permission), perms);


    }

    private void startLocation() {
        FusedLocationClientHelper.start(getContext());
        // The listener runs on the UI thread and skips the update once the fragment has no
        // activity. It then removes itself, so only the first location fix is used.
        FusedLocationClientHelper.setLocationListener(location -> ThreadUtils.runOnUiThread(() -> {
            if (getActivity() != null) locationSuccess();
            FusedLocationClientHelper.setLocationListener(null);
        }));
    }

    /**
     * Each lookup step can fail: no location, no address, or an empty country code leaves
     * gloalRoam and gloalRoamFlag unchanged.
     */
    protected void locationSuccess() {
        String iso3Country = null;
        Location location = FusedLocationClientHelper.getLocation();
        Address address = null;
        if (location != null) {
            address = getAddressUtil.getAddress(location.getLongitude(), location.getLatitude());
        }
        if (address != null) {
            iso3Country = address.getCountryCode();
        }
        if (!TextUtils.isEmpty(iso3Country)) {

            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            // Maps a region such as "GB" to 44, which becomes "+44". An unknown region gives 0 and
            // is skipped.
            int i = phoneNumberUtil.getCountryCodeForRegion(iso3Country);
            if (i != 0) {
                gloalRoam = "+".concat(String.valueOf(i));
                ((LoginActivity) requireActivity()).gloal_roam = gloalRoam;
                // Uses the same login_areas parsing as the drop-down; the activity's flag is set
                // only if an entry matches.
                for (String flag : getResources().getStringArray(R.array.login_areas)) {
                    String one = flag.substring(flag.indexOf("+"), flag.lastIndexOf("+"));
                    
                    if (gloalRoam.equals(one)) {
                        
                        gloalRoamFlag = flag.substring(flag.lastIndexOf("+") + 1, flag.length());
                        ((LoginActivity) requireActivity()).gloal_roam_flag = gloalRoamFlag;
                    }
                }
            }

        }


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Passes the current dialing code to the registration screen.
            case R.id.bt_register: {
                Intent intent = new Intent(getActivity(), PhoneActivity.class);
                intent.putExtra("phone_action", "register");
                intent.putExtra("select_gloal_roam",gloalRoam);

                startActivity(intent);
                break;
            }

            case R.id.tv_login:
                // A new attempt clears any pending whole-field password deletion.
                isDeletePwd = false;
                if (TextUtils.isEmpty(username1.editText.getText().toString())) {

                    Tip.show(getString(R.string.input_account));
                    return;
                }
                if (TextUtils.isEmpty(password1.editText.getText().toString())) {

                    Tip.show(getString(R.string.input_pwd));
                    return;
                }
                showWaitDialog();
                // The account is trimmed before it is sent, but the password is sent as typed.
                String userName = username1.editText.getText().toString().trim();
                LoginManager loginManager = LoginManager.getInstance(getActivity());
                // Registers this fragment so that loginResult and accountFreeze get the outcome.
                loginManager.setLoginListener(this);
                loginManager.login(userName, password1.editText.getText().toString(), 0);
                break;

            case R.id.tv_forget_pwd:
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // add keeps this fragment underneath, and the back-stack entry lets the back key
                // return to it. The code-login branch below works the same way.
                transaction.add(R.id.container, new ForgetPasswordFragment(), null);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.tv_login_9158:

                FragmentManager manager1 = getFragmentManager();
                FragmentTransaction transaction1 = manager1.beginTransaction();
                transaction1.add(R.id.container, new CodeLoginFragment(), null);
                transaction1.addToBackStack(null);
                transaction1.commit();
                break;

            case R.id.iv_back:

                // Closes the keyboard first, then hands back navigation to the activity.
                if (getActivity() == null) return;
                ComponentUtil.closeKeyboard(getActivity());
                getActivity().onBackPressed();

            
        }

    }

    @Override
    public void accountFreeze(int freezeTime) {
        AccountFreezeDialogFragment fragment = new AccountFreezeDialogFragment();
        Bundle bundle = new Bundle();
        // The freeze time goes to the dialog under the key "by_letter_idx".
        bundle.putInt("by_letter_idx", freezeTime);
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager());
    }

    @Override
    public void loginResult(boolean status, int entranceState) {

        // A successful login saves the account; only the failure branch closes the wait dialog
        // here, and onStop also closes it.
        if (status) {
            isDeletePwd = false;
            addSearchRecord(username1.editText.getText().toString(), password1.editText.getText().toString());
        } else {
            if (entranceState == 0) isDeletePwd = true;
            dismissWaitDialog();
        }
    }

    private void showWaitDialog() {
        FragmentActivity activity = getActivity();
        // The wait dialog exists only if the host activity implements OnWaitingListener; otherwise
        // nothing is shown.
        if (activity instanceof OnWaitingListener) {
            ((OnWaitingListener) activity).showWaitDialog(getString(R.string.login_tip));
        }
    }

    public void dismissWaitDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof OnWaitingListener) {
            ((OnWaitingListener) activity).dismissWaitDialog();
        }
    }

    /**
     * Saves name, password and the shown dialing code. An empty name is ignored. A matching saved
     * user is updated in place with a new timestamp; any other name is appended at the end. Any
     * exception, such as stored text that fails to parse, is printed and nothing is written.
     */
    private void addSearchRecord(String name, String password) {
        if (TextUtils.isEmpty(name)) return;

        // 保存用户输入的密码和用户
        String userNameStr = KV.getValue("login_user", "");
        try {


            // No stored list yet, so a one-entry list is written.
            if ("".equals(userNameStr)) {

                List<AddUserInfo> list = new ArrayList<>();
                AddUserInfo info = new AddUserInfo();
                info.setUser(name);
                info.setPwd(password);
                info.setGloalRoam(username1.gloalRoam.getText().toString());
                info.setCreateTime(System.currentTimeMillis());
                list.add(0, info);
                KV.putValue("login_user", new Gson().toJson(list));

            } else {
                boolean flag = false;
                List<AddUserInfo> lists = GsonUtil.getObjects(userNameStr, AddUserInfo[].class);


                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).getUser().equals(name)) {

                        lists.get(i).setPwd(password);
                        lists.get(i).setGloalRoam(username1.gloalRoam.getText().toString());
                        lists.get(i).setCreateTime(System.currentTimeMillis());
                        // Saves the whole list right after the update and returns, so it is never
                        // stored twice.
                        KV.putValue("login_user", new Gson().toJson(lists));
                        flag = true;
                        break;

                    }

                }

                if (flag) return;


                List<AddUserInfo> list = new ArrayList<>();
                list.addAll(lists);
                
                AddUserInfo info = new AddUserInfo();
                info.setUser(name);
                info.setGloalRoam(username1.gloalRoam.getText().toString());
                info.setPwd(password);
                info.setCreateTime(System.currentTimeMillis());
                // Inserting at index lists.size() appends the new entry after all existing ones.
                list.add(lists.size(), info);
                KV.putValue("login_user", new Gson().toJson(list));

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list when nothing is stored, so callers can check size() without a null
     * check.
     */
    private List<AddUserInfo> getUserRecord() {
        List<AddUserInfo> list = new ArrayList<>();
        String userNameStr = KV.getValue("login_user", "");
        if ("".equals(userNameStr)) return list;
        list.addAll(GsonUtil.getObjects(userNameStr, AddUserInfo[].class));
        return list;
    }

    public void setTvLoginClickStatu() {
        // Called after every change to either field and after a drop-down pick or deletion, so the
        // button follows the current contents.
        if (password1.editText.getText().toString().length() > 0 && username1.editText.getText().toString().length() > 0) {
            tvLogin.setClickable(true);
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setClickable(false);
            tvLogin.setEnabled(false);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Closes any open wait dialog when the fragment stops, so it does not outlive the screen.
        dismissWaitDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from system settings: checks the permission again and starts location if it is now
        // granted.
        if (requestCode == EasyPermission.SETTINGS_REQ_CODE) {
            if (EasyPermission.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                startLocation();
            } else {
                Tip.show(R.string.setting_permission_fail);
            }

        }else if (requestCode==100){

            if (data==null) return;
            String stringExtra = data.getStringExtra("data");
            if (stringExtra==null) return;
            // The picker returns text such as "+44+gb": everything before the last plus becomes
            // the dialing code "+44", and the part after it becomes the flag "gb". Both are copied
            // to the activity and shown on the account field.
            gloalRoam = stringExtra.substring(0,stringExtra.lastIndexOf("+"));
            gloalRoamFlag = stringExtra.substring(stringExtra.lastIndexOf("+") + 1,stringExtra.length());
            ((LoginActivity) requireActivity()).gloal_roam = gloalRoam;
            ((LoginActivity) requireActivity()).gloal_roam_flag = gloalRoamFlag;
            username1.gloalRoam.setText(gloalRoam);
            username1.setIvFlagRes(gloalRoamFlag);
            if (!TextUtils.isEmpty(gloalRoam)&&gloalRoam.equals("+86")){

            }
        }
    }
}

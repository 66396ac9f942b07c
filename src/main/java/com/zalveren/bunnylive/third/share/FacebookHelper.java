/*
 * Shares a link through the Facebook share dialog or message dialog and reports the outcome on the
 * EventBus. initCallbackManager must run first: it initializes the SDK if needed and stores the
 * CallbackManager that showLink2Facebook registers each dialog's callback with. The activity
 * hosting the dialog has to forward its activity results to that same manager, or the callbacks
 * never fire. Each completed share posts one EventShare typed "facebook" whose result is success,
 * cancel or fail.
 */
package com.zalveren.bunnylive.third.share;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.zalveren.bunnylive.model.event.EventShare;

import org.greenrobot.eventbus.EventBus;

public class FacebookHelper {

    /**
     * Shared across calls and replaced by every initCallbackManager call, so dialogs register with
     * whichever manager was created last.
     */
    private static CallbackManager mCallbackManager;

    /**
     * Initializes the SDK only when it is not yet initialized, then creates a fresh manager each
     * time and returns it so the caller can forward onActivityResult to it.
     */
    public static CallbackManager initCallbackManager(Activity activity) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity);
        }
        mCallbackManager = CallbackManager.Factory.create();
        return mCallbackManager;
    }

    /**
     * platform 1 selects ShareDialog and any other value MessageDialog; type 1 treats contentDesc
     * as an image URL, while any other type shares the bare link and ignores contentDesc. A null
     * or empty url returns before any dialog or event is created.
     */
    public static void showLink2Facebook(Activity activity, String title, String url, String contentDesc, int type, int platform) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // One event object is captured by the callbacks, so the posted event carries the result of
        // this particular share.
        final EventShare shareEvent = new EventShare();
        shareEvent.setType("facebook");

        if (platform == 1) {
            ShareDialog shareDialog = new ShareDialog(activity);
            // The callbacks set the result on the shared event object and then post it.
            shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Log.e("FacebookShare", "onSuccess-->");
                    shareEvent.setResult("success");
                    EventBus.getDefault().post(shareEvent);

                }

                @Override
                public void onCancel() {
                    Log.e("FacebookShare", "onCancel-->");
                    shareEvent.setResult("cancel");
                    EventBus.getDefault().post(shareEvent);
                }

                @Override
                public void onError(FacebookException error) {
                    Log.e("FacebookShare", "onError-->");
                    shareEvent.setResult("fail");
                    EventBus.getDefault().post(shareEvent);
                }
            });

            // Example: type 1 with a non-null contentDesc builds content with both link and image
            // URI; a null contentDesc leaves the image unset instead of parsing null.
            if (type == 1) {
                //分享图片链接
                ShareLinkContent shareContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .setImageUrl(contentDesc != null ? Uri.parse(contentDesc) : null)
                        .setContentTitle(title)
                        .build();
                // AUTOMATIC lets the SDK pick how the share dialog is presented.
                shareDialog.show(shareContent, ShareDialog.Mode.AUTOMATIC);
            } else {
                //分享H5链接
                ShareLinkContent shareContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .setContentTitle(title)
                        .build();
                shareDialog.show(shareContent, ShareDialog.Mode.AUTOMATIC);

            }
        } else {
            // Held as the base dialog type, whose show takes only the content and no mode, unlike
            // the ShareDialog branch.
            FacebookDialogBase<ShareContent, Sharer.Result> shareDialog = new MessageDialog(activity);
            // Same outcome mapping as the ShareDialog branch: success, cancel and error each set
            // the result and post the event.
            shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Log.e("FacebookShare", "onSuccess-->");
                    shareEvent.setResult("success");
                    EventBus.getDefault().post(shareEvent);
                }

                @Override
                public void onCancel() {
                    Log.e("FacebookShare", "onCancel-->");
                    shareEvent.setResult("cancel");
                    EventBus.getDefault().post(shareEvent);
                }

                @Override
                public void onError(FacebookException error) {
                    Log.e("FacebookShare", "onError-->");
                    shareEvent.setResult("fail");
                    EventBus.getDefault().post(shareEvent);
                }
            });

            if (type == 1) {
                //分享图片链接
                ShareLinkContent shareContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .setImageUrl(contentDesc != null ? Uri.parse(contentDesc) : null)
                        .setContentTitle(title)
                        .build();
                shareDialog.show(shareContent);
            } else {
                //分享H5链接
                ShareLinkContent shareContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .setContentTitle(title)
                        .build();
                shareDialog.show(shareContent);

            }
        }
    }

}

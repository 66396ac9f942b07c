/*
 * Reacts to connectivity-change broadcasts by reading the active network. When that network is
 * connected and available and Channel.is("B90000") holds, it passes the network's extra info to
 * the BaseSocket singleton as its net operator and logs it. Broadcasts with other actions are
 * ignored, as is a missing ConnectivityManager.
 */
package com.zalveren.bunnylive.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.util.Channel;

public class NetworkReceiver extends BroadcastReceiver {
	@Override
	public void onReceive( Context context, Intent intent) {
		if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			if(cm == null){
				return;
			}

			NetworkInfo activeNetwork=cm.getActiveNetworkInfo();

			if(activeNetwork!=null && activeNetwork.isConnected() && activeNetwork.isAvailable()){
				if(Channel.is("B90000")){
					BaseSocket.getInstance().setNetOperator(activeNetwork.getExtraInfo());
					Log.i("DevLog", "\u6536\u5230\u8fd0\u8425\u5546\u5e7f\u64ad=" + activeNetwork.getExtraInfo());
				}
			}
		}
	}
}

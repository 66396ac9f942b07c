/*
 * UnknownHostException subtype that Http.getResult throws when it receives the fixed
 * login-redirect page.
 */
package com.zalveren.bunnylive.net;

import java.net.UnknownHostException;

public class NetworkErrorException extends UnknownHostException {
    public NetworkErrorException(String message) {
        super(message);
    }
}

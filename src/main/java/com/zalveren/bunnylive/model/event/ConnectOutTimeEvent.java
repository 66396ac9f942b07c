/*
 * Empty marker event with no fields, so only its class carries meaning.
 */
package com.zalveren.bunnylive.model.event;

public class ConnectOutTimeEvent {

}

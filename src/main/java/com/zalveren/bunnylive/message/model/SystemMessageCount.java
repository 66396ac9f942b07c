package com.zalveren.bunnylive.message.model;

/**
 * Posted when new system messages have been stored; receivers read the unread count from the
 * database.
 */
public class SystemMessageCount {
}

/*
 * NoDataException that ExceptionHelper throws when a list is null or empty.
 */
package com.zalveren.bunnylive.net.exception;

public class EmptyListException extends NoDataException {
    // 空列表
}

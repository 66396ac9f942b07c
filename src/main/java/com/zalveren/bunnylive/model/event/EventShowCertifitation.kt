/*
 * Has no fields or members, so only its type distinguishes it as a message.
 */
package com.zalveren.bunnylive.model.event

class EventShowCertifitation

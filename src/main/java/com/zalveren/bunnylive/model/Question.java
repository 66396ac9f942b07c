package com.zalveren.bunnylive.model;

/**
 * The security question a phone action may have to pass. No caller reads it yet.
 */
public class Question {
}

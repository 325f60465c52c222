/*
 * Declares an empty class in the notification package, with no members.
 */
package com.td.transdr.tools.notification;

public class MyFirebaseMessagingService {
}

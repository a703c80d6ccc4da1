/* Stand-in for Google's User Messaging Platform (see README.md). */
package com.google.android.ump;

public class FormError {
}

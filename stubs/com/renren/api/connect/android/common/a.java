/*
 * Stand-in for the Renren social SDK's base class of API responses.
 */
package com.renren.api.connect.android.common;

public abstract class a {
}

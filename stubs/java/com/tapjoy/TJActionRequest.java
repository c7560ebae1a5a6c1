/** Stand-in for the Tapjoy SDK: only the members this app calls. */
package com.tapjoy;

public class TJActionRequest {
}

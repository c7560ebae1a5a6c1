/** Stand-in for the Vungle SDK: only the members this app calls. */
package com.vungle.publisher;

public class AdConfig {
}

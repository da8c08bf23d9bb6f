/*
 * Declares no members.
 */
package vivo.income;

public class RJNativeAds {
}

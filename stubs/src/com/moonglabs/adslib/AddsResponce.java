/*
 * Stand-in for the ad service's library, which is not to be had: only the
 * members the game calls. See GetAddsData.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /** Element 0 is the ad's Image, element 1 its click URL. */
    public void adsReceived(Vector vector);

    public void adsReceivedError(int error);
}

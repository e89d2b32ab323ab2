/*
 * Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeResult (not served here):
 * the answer of address-to-point geocoding, which this stand-in never runs.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

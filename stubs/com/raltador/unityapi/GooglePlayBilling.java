// Stand-in for Google Play billing: nothing is ever paid.
package com.raltador.unityapi;

class GooglePlayBilling {
    static boolean isPaid(String sku) {
        return false;
    }
}

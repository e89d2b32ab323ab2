package com.valtato.materials.service;

/**
 * What the screens hand to the push service when they set or delete the device's alias.
 */
public class TagAliasOperatorHelper {
    /**
     * The request number given with every alias call.
     */
    public static int sequence = 1;

    /**
     * One alias request: the alias is the logged-in user's phone number.
     */
    public static class TagAliasBean {
        /**
         * Null until set.
         */
        public String alias;
    }
}

/*
 * Declares only an empty nested type with no fields or methods.
 */
package com.pelmevex.app146337.entity.login;

public class VerifyMyPhoneTypeEntity {
    public static class VerifyMyPhoneTypeData {
    }
}

/*
 * Flash modes. A constant's name() is passed as the flash service type.
 */
package app.raltara;

public enum FlashType {
    SMS,
    CALL,
    NOTIFICATION,
    TEST,
    SMS_TEST,
    NON_STOP,
    SOS
}

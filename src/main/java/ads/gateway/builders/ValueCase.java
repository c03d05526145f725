/*
 * Names three cases: a string value, an int value, or no value set.
 */
package ads.gateway.builders;

public enum ValueCase {
    STRING_VALUE,
    INT_VALUE,
    VALUE_NOT_SET
}

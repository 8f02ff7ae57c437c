/*
 * Holds no members and is instantiable only inside this package.
 */
package app.webview;

final class PolicyConstants
{
    PolicyConstants(){}
}

// Stand-in for an AppMetrica billing-monitor helper (internal, no counterpart in mobmetricalib 3.16.2).
package app.support;

public class BillingSupport {}

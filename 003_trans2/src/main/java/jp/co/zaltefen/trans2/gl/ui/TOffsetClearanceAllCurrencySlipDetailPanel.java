package jp.co.zaltefen.trans2.gl.ui;

/**
 * Detail input of the all-currency offset clearance slip (GL0371): the same input as
 * TOffsetClearanceSlipDetailPanel, for the currency chosen on the screen.
 */
public class TOffsetClearanceAllCurrencySlipDetailPanel extends TOffsetClearanceSlipDetailPanel {
}

/*
 * Extends TEnumRadio with a width accessor that column enums implement.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * VesselContractworks çÃ
 */
public interface VCColumn extends TEnumRadio {

    public int getWidth();
}

/*
 * Header type created by TransferSlipToBookConverter; it adds no members to SlipBookHeader.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;

public class TransferSlipBookHeader extends SlipBookHeader {
}

/*
 * Range reference whose from and to fields are both created as supplier pattern job references, so
 * each one uses the AP trade manager.
 */
package jp.co.zaltefen.trans2.ap.model.ui;

import jp.co.zaltefen.trans2.gl.model.ui.TPatternJobReferenceRange;

/**
 * 定期処理コードの範囲参照 仕入先用
 */
public class TAPPatternJobReferenceRange extends TPatternJobReferenceRange {

	@Override
	public void initComponents() {
		ctrlPatternJobReferenceFrom = new TAPPatternJobReference();
		ctrlPatternJobReferenceTo = new TAPPatternJobReference();
	}

}

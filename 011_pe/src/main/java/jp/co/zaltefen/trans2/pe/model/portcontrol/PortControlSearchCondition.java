/*
 * Search condition for port control settings per company; clone returns the inherited copy as this
 * type.
 */
package jp.co.zaltefen.trans2.pe.model.portcontrol;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * ポート・コントロール (会社別設定) の検索条件
 */
public class PortControlSearchCondition extends MasterCondition {

	@Override
	public PortControlSearchCondition clone() {
		return (PortControlSearchCondition) super.clone();
	}
}

package jp.co.zaltefen.trans2.model.port;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the port master.
 */
public class PortSearchCondition extends MasterCondition {

	@Override
	public PortSearchCondition clone() {
		return (PortSearchCondition) super.clone();
	}
}

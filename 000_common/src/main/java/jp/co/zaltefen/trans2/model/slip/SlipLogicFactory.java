package jp.co.zaltefen.trans2.model.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Finds the logic of a slip type: the component "SlipLogic-&lt;type code&gt;" when configured,
 * else "&lt;system division&gt;-SlipLogic" (components.properties); the logic gets the type code
 * and data division.
 */
public class SlipLogicFactory extends TModel {

	/**
	 * @param slipType slip type code
	 * @return the logic
	 * @throws TRuntimeException when the slip type is unknown (I00022) or cannot be read
	 */
	public SlipLogic getLogic(String slipType) {
		SlipTypeManager stm = getComponent(SlipTypeManager.class);
		SlipType type;
		try {
			type = stm.get(getCompanyCode(), slipType);
		} catch (TException e) {
			throw new TRuntimeException(e);
		}
		if (type == null) {
			throw new TRuntimeException("I00022", slipType);
		}
		SlipLogic logic;
		try {
			logic = (SlipLogic) getComponent("SlipLogic-" + type.getCode());
		} catch (IllegalArgumentException e) {
			logic = (SlipLogic) getComponent(type.getSystemDiv() + "-SlipLogic");
		}
		logic.setSlipType(type.getCode());
		logic.setDataType(type.getDataType());
		return logic;
	}
}

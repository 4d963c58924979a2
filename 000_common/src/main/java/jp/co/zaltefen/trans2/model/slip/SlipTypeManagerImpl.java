/*
 * Reads slip types from DEN_SYU_MST. The search builds one parameterized SELECT from a search
 * condition: each filter that is set adds one clause and its bound value in the same order. Each
 * row is then mapped to a SlipType, in code order. The single-code lookup wraps its code in a
 * condition and takes the first result.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * The slip types, read from DEN_SYU_MST.
 */
public class SlipTypeManagerImpl extends TModel implements SlipTypeManager {

	/**
	 * The new condition keeps referOtherSystemDivision true, so slip types of other systems are
	 * found too; the result is null when no row matches.
	 */
	public SlipType get(String companyCode, String code) throws TException {
		SlipTypeSearchCondition c = new SlipTypeSearchCondition();
		c.setCompanyCode(companyCode);
		c.setCode(new String[] { code });
		List<SlipType> list = get(c);
		return list.isEmpty() ? null : list.get(0);
	}

	@SuppressWarnings("rawtypes")
	public List<SlipType> get(SlipTypeSearchCondition condition) throws TException {
		// "WHERE 1 = 1" lets every filter start with AND, whether or not an earlier filter was
		// added.
		StringBuilder sql = new StringBuilder("SELECT * FROM DEN_SYU_MST WHERE 1 = 1");
		List<Object> args = new ArrayList<Object>();
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.append(" AND KAI_CODE = ?");
			args.add(condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getSystemDiv())) {
			sql.append(" AND SYS_KBN = ?");
			args.add(condition.getSystemDiv());
		}
		// When false, rows with TA_SYS_KBN 1 are dropped; the IS NULL test keeps rows whose
		// TA_SYS_KBN is NULL, which "<> ?" alone would drop.
		if (!condition.isReferOtherSystemDivision()) {
			sql.append(" AND (TA_SYS_KBN IS NULL OR TA_SYS_KBN <> ?)");
			args.add("1");
		}
		String[] codes = condition.getCode();
		// Example: codes {"A", "B"} give "IN (?, ?)" with args A and B; a null or empty array adds
		// no code filter at all.
		if (codes != null && codes.length != 0) {
			sql.append(" AND DEN_SYU_CODE IN (");
			for (int i = 0; i < codes.length; i++) {
				sql.append(i == 0 ? "?" : ", ?");
				args.add(codes[i]);
			}
			sql.append(')');
		}
		sql.append(" ORDER BY DEN_SYU_CODE");
		List<SlipType> list = new ArrayList<SlipType>();
		for (Map row : SlipSql.select(Map.class, sql.toString(), args.toArray())) {
			list.add(toSlipType(row));
		}
		return list;
	}

	/** A row of DEN_SYU_MST as a slip type */
	@SuppressWarnings("rawtypes")
	protected SlipType toSlipType(Map row) {
		SlipType t = new SlipType();
		t.setCompanyCode(str(row.get("KAI_CODE")));
		t.setCode(str(row.get("DEN_SYU_CODE")));
		t.setName(str(row.get("DEN_SYU_NAME")));
		t.setNames(str(row.get("DEN_SYU_NAME_S")));
		t.setNamek(str(row.get("DEN_SYU_NAME_K")));
		t.setSystemDiv(str(row.get("SYS_KBN")));
		t.setDataType(str(row.get("DATA_KBN")));
		t.setTakeNewSlipNo("1".equals(str(row.get("DAT_SAIBAN_FLG"))));
		t.setAnotherSystemDivision("1".equals(str(row.get("TA_SYS_KBN"))));
		t.setInnerConsumptionTaxCalculation("1".equals(str(row.get("UTI_ZEI_KBN"))));
		String state = str(row.get("SWK_IN_KBN"));
		// A blank SWK_IN_KBN, or a number getSlipState maps to null, gives ENTRY; a value that is
		// not a number throws NumberFormatException.
		SlipState s = Util.isNullOrEmpty(state) ? null : SlipState.getSlipState(Integer.parseInt(state.trim()));
		t.setSlipState(s == null ? SlipState.ENTRY : s);
		t.setReversingCode(str(row.get("REV_DEN_SYU_CODE")));
		return t;
	}

	private static String str(Object v) {
		return v == null ? null : v.toString();
	}
}

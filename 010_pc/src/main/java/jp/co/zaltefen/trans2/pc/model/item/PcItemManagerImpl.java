/*
 * Reads consolidation items at one of three levels with a single query builder. The three get
 * overloads pass the condition, any parent codes and a level to select. select joins down to that
 * level, filters on the level's own columns and sorts by the full code path. mapping turns each
 * row into an item with its sub item and detail item attached.
 */
package jp.co.zaltefen.trans2.pc.model.item;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Consolidation items (PC_KMK_MST), sub items (PC_HKM_MST) and detail items (PC_UKM_MST). Each row
 * comes back as the item, with the chosen sub item (and its detail item) attached.
 */
public class PcItemManagerImpl extends TModel implements PcItemManager {

	public List<PcItem> get(PcItemSearchCondition condition) throws TException {
		return select(condition, null, null, 0);
	}

	public List<PcItem> get(PcSubItemSearchCondition condition) throws TException {
		return select(condition, condition.getItemCode(), null, 1);
	}

	public List<PcItem> get(PcDetailItemSearchCondition condition) throws TException {
		return select(condition, condition.getItemCode(), condition.getSubItemCode(), 2);
	}

	/**
	 * @param c condition of the level's code and name
	 * @param itemCode item of the sub / detail items (null: every item)
	 * @param subItemCode sub item of the detail items (null: every sub item)
	 * @param level 0 item, 1 sub item, 2 detail item
	 * @return rows
	 * @throws TException
	 */
	protected List<PcItem> select(PcItemSearchCondition c, String itemCode, String subItemCode, int level) throws TException {
		// a is the alias of the searched level, and the code, name and range filters apply to it:
		// level 1 gives a = "hkm" and code = "hkm.HKM_CODE".
		String a = level == 0 ? "kmk" : level == 1 ? "hkm" : "ukm";
		String code = a + "." + a.toUpperCase() + "_CODE";
		StringBuilder sql = new StringBuilder("SELECT kmk.KAI_CODE, kmk.KMK_CODE, kmk.KMK_NAME, kmk.KMK_NAME_S, kmk.DC_KBN, kmk.HKM_KBN");
		if (level >= 1) {
			sql.append(", hkm.HKM_CODE, hkm.HKM_NAME, hkm.HKM_NAME_S, hkm.UKM_KBN");
		}
		if (level >= 2) {
			sql.append(", ukm.UKM_CODE, ukm.UKM_NAME, ukm.UKM_NAME_S");
		}
		sql.append(" FROM PC_KMK_MST kmk");
		// The joins are INNER, so at level 1 an item with no sub item rows yields no row, and at
		// level 2 the same holds for a sub item with no detail rows.
		if (level >= 1) {
			sql.append(" INNER JOIN PC_HKM_MST hkm ON hkm.KAI_CODE = kmk.KAI_CODE AND hkm.KMK_CODE = kmk.KMK_CODE");
		}
		if (level >= 2) {
			sql.append(" INNER JOIN PC_UKM_MST ukm ON ukm.KAI_CODE = hkm.KAI_CODE AND ukm.KMK_CODE = hkm.KMK_CODE AND ukm.HKM_CODE = hkm.HKM_CODE");
		}
		List<String> params = new ArrayList<String>();
		sql.append(" WHERE kmk.KAI_CODE = ?");
		// An empty company code in the condition falls back to the manager's own getCompanyCode().
		params.add(Util.isNullOrEmpty(c.getCompanyCode()) ? getCompanyCode() : c.getCompanyCode());
		// Parent codes narrow only the levels below them; at level 0 itemCode is not used, and an
		// item is narrowed through c.getCode() on kmk instead.
		if (level >= 1 && !Util.isNullOrEmpty(itemCode)) {
			sql.append(" AND kmk.KMK_CODE = ?");
			params.add(itemCode);
		}
		if (level >= 2 && !Util.isNullOrEmpty(subItemCode)) {
			sql.append(" AND hkm.HKM_CODE = ?");
			params.add(subItemCode);
		}
		if (!Util.isNullOrEmpty(c.getCode())) {
			sql.append(" AND ").append(code).append(" = ?");
			params.add(c.getCode());
		}
		if (!Util.isNullOrEmpty(c.getCodeLike())) {
			sql.append(" AND ").append(code).append(" LIKE ?");
			// Code search is a prefix match ("AB" becomes "AB%"), while name search matches
			// anywhere ("AB" becomes "%AB%").
			params.add(c.getCodeLike() + "%");
		}
		if (!Util.isNullOrEmpty(c.getNamesLike())) {
			sql.append(" AND ").append(a).append(".").append(a.toUpperCase()).append("_NAME_S LIKE ?");
			params.add("%" + c.getNamesLike() + "%");
		}
		// The range is inclusive at both ends and uses the database's string order.
		if (!Util.isNullOrEmpty(c.getCodeFrom())) {
			sql.append(" AND ").append(code).append(" >= ?");
			params.add(c.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(c.getCodeTo())) {
			sql.append(" AND ").append(code).append(" <= ?");
			params.add(c.getCodeTo());
		}
		// Sorting by the whole code path down to the searched level keeps sub and detail items
		// grouped under their parents.
		sql.append(" ORDER BY kmk.KMK_CODE").append(level >= 1 ? ", hkm.HKM_CODE" : "").append(level >= 2 ? ", ukm.UKM_CODE" : "");

		Connection conn = DBUtil.getConnection();
		List<PcItem> list = new ArrayList<PcItem>();
		try {
			PreparedStatement ps = DBUtil.createPreparedStatement(conn, sql.toString());
			for (int i = 0; i < params.size(); i++) {
				ps.setString(i + 1, params.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// Each row gives a new PcItem, so at levels 1 and 2 the same item appears as
				// separate objects, one per row.
				list.add(mapping(rs, level));
			}
			DBUtil.close(rs);
			DBUtil.close(ps);
		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return list;
	}

	/**
	 * @param rs row
	 * @param level 0 item, 1 sub item, 2 detail item
	 * @return the item with the sub / detail item of the row
	 * @throws Exception
	 */
	protected PcItem mapping(ResultSet rs, int level) throws Exception {
		PcItem item = new PcItem();
		item.setCompanyCode(rs.getString("KAI_CODE"));
		item.setCode(rs.getString("KMK_CODE"));
		item.setName(rs.getString("KMK_NAME"));
		item.setNames(rs.getString("KMK_NAME_S"));
		item.setDc(Dc.getDc(rs.getInt("DC_KBN")));
		// Only an HKM_KBN of 1 marks the item as having sub items.
		item.setHasSubItem(1 == rs.getInt("HKM_KBN"));
		// mapping reads only the columns that select added for the same level, so both methods
		// must be given the same level.
		if (level >= 1) {
			PcSubItem sub = new PcSubItem();
			sub.setCompanyCode(item.getCompanyCode());
			sub.setCode(rs.getString("HKM_CODE"));
			sub.setName(rs.getString("HKM_NAME"));
			sub.setNames(rs.getString("HKM_NAME_S"));
			// Sub and detail items copy the item's Dc value, because the query reads DC_KBN only
			// from kmk.
			sub.setDc(item.getDc());
			// A UKM_KBN of 1 passes true to the boolean setDetailItem; the detail object itself is
			// attached only at level 2 below.
			sub.setDetailItem(1 == rs.getInt("UKM_KBN"));
			item.setSubItem(sub);
			if (level >= 2) {
				PcDetailItem detail = new PcDetailItem();
				detail.setCompanyCode(item.getCompanyCode());
				detail.setCode(rs.getString("UKM_CODE"));
				detail.setName(rs.getString("UKM_NAME"));
				detail.setNames(rs.getString("UKM_NAME_S"));
				detail.setDc(item.getDc());
				sub.setDetailItem(detail);
			}
		}
		return item;
	}
}

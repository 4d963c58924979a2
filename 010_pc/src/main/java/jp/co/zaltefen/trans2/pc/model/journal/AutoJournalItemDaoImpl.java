/*
 * Reads and updates the automatic-journal item settings in PC_SWK_KMK_MST, one row per company and
 * counter (KMK_CNT). get builds one SELECT that joins the item, sub-item, detail-item and
 * department masters, then mapping turns each row into an AutoJournalItem with nested PcItem,
 * PcSubItem, PcDetailItem and PcCompany objects. entry writes the chosen codes back to an existing
 * row. Each call opens its own connection, closes it in finally and wraps any failure in
 * TException.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.AutoJournalItemAccount;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.item.PcDetailItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcSubItem;

/**
 * 自動伝票テーブルDAO
 */
public class AutoJournalItemDaoImpl extends TModel implements AutoJournalItemDao {

	/**
	 * Returns rows for the condition's company, optionally narrowed to one counter, ordered by
	 * counter; the list is empty when nothing matches.
	 */
	public List<AutoJournalItem> get(AutoJournalItemSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		List<AutoJournalItem> list = new ArrayList<AutoJournalItem>();

		try {
			// LEFT OUTER JOIN keeps a setting row even when its item, sub-item, detail item or
			// department has no master row; the name columns then come back null. Sub-item and
			// detail joins also match on the parent codes, so a code only resolves under its own
			// parent item.
			String sql = " SELECT " + " swk.KAI_CODE, " + " swk.KMK_CNT, "
					+ " swk.KMK_CNT_NAME, "
					// 科目
					+ " swk.KMK_CODE, " + " kmk.KMK_NAME, " + " kmk.KMK_NAME_S, "
					// 科目。補助科目コード有効区分
					+ " kmk.HKM_KBN, "
					// 科目。借方貸方区分
					+ " kmk.DC_KBN, "
					// 補助科目
					+ " swk.HKM_CODE, " + " hkm.HKM_NAME, " + " hkm.HKM_NAME_S, "
					// 補助科目。内訳科目コード有効区分
					+ " hkm.UKM_KBN, "
					// 内訳科目
					+ " swk.UKM_CODE, " + " ukm.UKM_NAME, " + " ukm.UKM_NAME_S, "
					// 部門
					+ " swk.DEP_CODE, " + " dep.DEP_NAME, " + " dep.DEP_NAME_S "

					+ " FROM  PC_SWK_KMK_MST swk " + " LEFT OUTER JOIN PC_KMK_MST kmk "
					+ " ON	swk.KAI_CODE = kmk.KAI_CODE " + " AND	swk.KMK_CODE = kmk.KMK_CODE "
					+ " LEFT OUTER JOIN PC_HKM_MST hkm " + " ON	swk.KAI_CODE = hkm.KAI_CODE "
					+ " AND	swk.KMK_CODE = hkm.KMK_CODE " + " AND	swk.HKM_CODE = hkm.HKM_CODE "
					+ " LEFT OUTER JOIN PC_UKM_MST ukm " + " ON	swk.KAI_CODE = ukm.KAI_CODE "
					+ " AND	swk.KMK_CODE = ukm.KMK_CODE " + " AND	swk.HKM_CODE = ukm.HKM_CODE "
					+ " AND	swk.UKM_CODE = ukm.UKM_CODE "
					// 部門
					+ " LEFT OUTER JOIN PC_BMN_MST dep " + " ON	swk.KAI_CODE = dep.KAI_CODE "
					+ " AND	swk.DEP_CODE = dep.DEP_CODE "

					+ " WHERE swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode());

			// 自動伝票科目カウンタ
			if (condition.getAutoJournalItemAccount() != null) {
				// A null account in the condition adds no filter, so all counters of the company
				// are returned.
				sql += " AND	swk.KMK_CNT = " + Integer.toString(condition.getAutoJournalItemAccount().value);
			}

			// Ordering by counter lets a caller that asks for one counter take the first row.
			sql += " ORDER BY " + " swk.KMK_CNT ";

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {

				list.add(mapping(rs));
			}

			// Result set and statement are closed here on the success path; the connection is
			// closed in finally either way.
			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			// Any SQL or mapping error, including a NullPointerException from a missing condition,
			// reaches the caller as TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @param rs
	 * @return 自動伝票一覧
	 * @throws Exception
	 */
	protected AutoJournalItem mapping(ResultSet rs) throws Exception {

		// Nested objects are built only as far as the master flags allow, so callers must expect a
		// null sub-item or detail item.
		AutoJournalItem bean = new AutoJournalItem();

		bean.setCompanyCode(rs.getString("KAI_CODE"));

		// 自動伝票科目
		bean.setAutoJournalItemAccount(AutoJournalItemAccount.get(rs.getInt("KMK_CNT")));

		PcItem item = new PcItem();

		// 科目
		item.setCode(rs.getString("KMK_CODE"));
		item.setName(rs.getString("KMK_NAME"));
		item.setNames(rs.getString("KMK_NAME_S"));
		// 科目。補助科目コード有効区分
		item.setHasSubItem(1 == rs.getInt("HKM_KBN"));
		// 借方貸方区分
		item.setDc(Dc.getDc(rs.getInt("DC_KBN")));

		// With JDBC, getInt yields 0 for a SQL NULL, so a row whose item master is missing
		// (HKM_KBN null) gets no sub-item. Example: HKM_KBN 1 and UKM_KBN 0 gives an item with a
		// sub-item but no detail item.
		if (1 == rs.getInt("HKM_KBN")) {
			PcSubItem subItem = new PcSubItem();

			// 補助科目
			subItem.setCode(rs.getString("HKM_CODE"));
			subItem.setName(rs.getString("HKM_NAME"));
			subItem.setNames(rs.getString("HKM_NAME_S"));
			// 内訳科目有効区分
			subItem.setDetailItem(1 == rs.getInt("UKM_KBN"));
			item.setSubItem(subItem);

			// The detail item is attached only when the sub-item master flags it as enabled; the
			// UKM_* columns are otherwise ignored even if set.
			if (1 == rs.getInt("UKM_KBN")) {
				PcDetailItem detailItem = new PcDetailItem();

				// 内訳科目
				detailItem.setCode(rs.getString("UKM_CODE"));
				detailItem.setName(rs.getString("UKM_NAME"));
				detailItem.setNames(rs.getString("UKM_NAME_S"));
				subItem.setDetailItem(detailItem);
			}
		}

		bean.setItem(item);

		// The department code and names are carried in a PcCompany object.
		PcCompany pcCompany = new PcCompany();

		// 部門
		pcCompany.setCode(rs.getString("DEP_CODE"));
		pcCompany.setName(rs.getString("DEP_NAME"));
		pcCompany.setNames(rs.getString("DEP_NAME_S"));

		bean.setPcCompany(pcCompany);

		return bean;
	}

	/**
	 * Only updates an existing row; if no row has this company and counter, the UPDATE matches
	 * nothing and no row is created.
	 */
	public void entry(AutoJournalItem bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			// The bean must carry a department, an item and an account, or building the SQL throws
			// before the database is reached.
			String sql = " UPDATE PC_SWK_KMK_MST " + " SET  DEP_CODE = " + SQLUtil.getParam(bean.getPcCompany().getCode()) + ", "
					+ " KMK_CODE = " + SQLUtil.getParam(bean.getItem().getCode()) + ", " + " HKM_CODE = "
					+ SQLUtil.getParam(bean.getItem().getSubItemCode()) + ", " + " UKM_CODE = "
					+ SQLUtil.getParam(bean.getItem().getDetailItemCode()) + " WHERE KAI_CODE = "
					+ SQLUtil.getParam(bean.getCompanyCode()) + " AND	KMK_CNT = "
					+ Integer.toString(bean.getAutoJournalItemAccount().value);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}
}

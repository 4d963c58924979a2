/*
 * Builds one aggregate SQL query for a worksheet and maps its rows into a WorksheetMap, and
 * separately deletes journal detail lines that match a given line and category. get() stores the
 * search condition and its company and category code lists in fields, then calls the SQL builders
 * in a fixed order. Each builder and mapping() read those fields, so they only work after get()
 * has set them. An item-list subquery (itm) is joined to a balance subquery (zan), a same-date
 * journal subquery (jnl) and name masters, then grouped and ordered by the breakdown flags the
 * condition turns on. Each call of get() overwrites the shared fields.
 */
package jp.co.zaltefen.trans2.pc.model.ws;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ItemSumType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.ItemKind;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.item.PcDetailItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcSubItem;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;
import jp.co.zaltefen.trans2.pc.model.slip.PC_SWK_DTL;

/**
 * ワークシートDAOImpl
 */
public class WorksheetDaoImpl extends TModel implements WorksheetDao {

	/** PC会社コードリスト */
	protected List<String> pcCompanyCodeList = Collections.emptyList();

	/** カテゴリコードリスト */
	protected List<String> categoryCodeList = Collections.emptyList();

	/** 検索条件 */
	protected WorksheetCondition condition = null;

	/** 繰越処理時に残高を更新する */
	boolean isPCBalanceTransferred = ServerConfig.isFlagOn("trans.PC0300.pc.balance.transferred");

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ws.WorksheetDao#get(jp.co.zaltefen.trans2.pc.model.ws.WorksheetCondition)
	 */
	public WorksheetMap get(WorksheetCondition cond) throws TException {

		// The condition must be stored before any SQL fragment is built, because every get*SQL
		// helper and mapping() read this field rather than taking a parameter; calling them before
		// get() would dereference a null condition.
		this.condition = cond;
		// Each company code becomes a column suffix (KRZ_KIN_<code>) in the SELECT and balance
		// subquery and is read back under the same name in mapping(), so the same list must drive
		// both; an empty list leaves only the KRZ_KIN_KEI total.
		this.pcCompanyCodeList = condition.getPcCompanyCodeList();
		// Each category code becomes an SWK_KIN_<code> column in both the journal subquery and the
		// outer SELECT, and mapping() reads exactly these names back.
		this.categoryCodeList = condition.getCategoryCodeList();

		// The connection is released in the finally block whether the query succeeds or throws.
		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			// 検索
			sql.add("SELECT");
			// Fragment order matters: the balance join defines alias zan, which the journal join's
			// ON clause and the name-master joins in getOtherJoinSQL refer to, so it must come
			// before both.
			sql.add(getSelectColumnsSQL());
			sql.add("  FROM PC_KMK_SUM_MST ksm");
			sql.add(" LEFT JOIN (");
			sql.add(getSelectItemSQL());
			sql.add(") itm");
			sql.add("     ON ksm.KAI_CODE = itm.KAI_CODE");
			sql.add("    AND ksm.KMK_CODE = itm.KMK_CODE");
			sql.add(getBalanceJoinSQL());
			sql.add(getJournalJoinSQL());
			sql.add(getOtherJoinSQL());
			// ksm is the driving table and itm is LEFT JOINed, so this test drops every ksm row
			// with no matching item row, leaving only items present in both.
			sql.add("    WHERE itm.KMK_CODE IS NOT NULL");
			// As in the other add calls, the value passed alongside supplies the placeholder, here
			// fixing KMT_CODE to "00"; getOtherJoinSQL matches ksm2 on this same KMT_CODE.
			sql.add("    AND   ksm.KMT_CODE = ?", "00");
			sql.add(getGroupBySQL());
			sql.add(getOrderBySQL());

			// SQL実行
			Statement st = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(st, sql);

			WorksheetMap list = new WorksheetMap();

			// Rows arrive in the order set by getOrderBySQL and are stored under the key the
			// entity builds from its own fields.
			while (rs.next()) {

				Worksheet value = mapping(rs);

				String key = value.createKey();
				list.put(key, value);
			}

			// Summary values are filled in only after every row is in the map, since they are
			// computed over the loaded rows; summary items are also only selected in
			// getSelectItemSQL when this flag is on.
			if (cond.isOutputSummaryItems) {	// 集計項目作成
				list.reflectSummaryValues();
			}

			DBUtil.close(rs);
			DBUtil.close(st);

			return list;

		} catch (Exception e) {
			e.printStackTrace();
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * SELECT句のうちカラム名の部分を取得する
	 *
	 * @return SELECT句のうちカラム名部分
	 */
	protected String getSelectColumnsSQL() {

		// Every non-aggregated column added here must also appear in getGroupBySQL under the same
		// flags, or the database rejects the query; for example, turning customer output on adds
		// zan.KRZ_TRI_CODE, tri.TRI_NAME and tri.TRI_NAME_S in both places.
		SQLCreator sql = new SQLCreator();

		sql.add("  itm.KAI_CODE        KAI_CODE,");
		sql.add("  itm.KMK_CODE        KMK_CODE,");
		sql.add("  itm.KMK_NAME        KMK_NAME,");
		sql.add("  itm.KMK_NAME_S      KMK_NAME_S,");

		// 補助科目を出力する
		if (condition.isOutputSubItem()) {
			sql.add("  itm.HKM_CODE        HKM_CODE,");
			sql.add("  itm.HKM_NAME        HKM_NAME,");
			sql.add("  itm.HKM_NAME_S      HKM_NAME_S,");

			// 内訳科目を出力する
			if (condition.isOutputDetailItem()) {
				sql.add("  itm.UKM_CODE        UKM_CODE,");
				sql.add("  itm.UKM_NAME        UKM_NAME,");
				sql.add("  itm.UKM_NAME_S      UKM_NAME_S,");
			}
		}

		// 取引先を出力する場合
		if (condition.isOutputCustomer()) {
			sql.add("  zan.KRZ_TRI_CODE    TRI_CODE,");
			sql.add("  tri.TRI_NAME        TRI_NAME,");
			sql.add("  tri.TRI_NAME_S      TRI_NAME_S,");
		}

		// セグメント1を出力する
		if (condition.isOutputSegment1()) {
			sql.add("  zan.KRZ_KNR_CODE_1  KNR_CODE_1,");
			sql.add("  kr1.KNR_NAME_1      KNR_NAME_1,");
			sql.add("  kr1.KNR_NAME_S_1    KNR_NAME_S_1,");
		}

		// セグメント2を出力する
		if (condition.isOutputSegment2()) {
			sql.add("  zan.KRZ_KNR_CODE_2  KNR_CODE_2,");
			sql.add("  kr2.KNR_NAME_2      KNR_NAME_2,");
			sql.add("  kr2.KNR_NAME_S_2    KNR_NAME_S_2,");
		}

		// セグメント3を出力する
		if (condition.isOutputSegment3()) {
			sql.add("  zan.KRZ_KNR_CODE_3  KNR_CODE_3,");
			sql.add("  kr3.KNR_NAME_3      KNR_NAME_3,");
			sql.add("  kr3.KNR_NAME_S_3    KNR_NAME_S_3,");
		}

		// 残高表示
		for (String pcComp : pcCompanyCodeList) {
			// Balance amounts are signed by the item's DC_KBN: 0 keeps the value and any other
			// value negates it, e.g. KRZ_KIN_A = 100 on an item with DC_KBN 1 yields -100 in this
			// column.
			sql.add("  SUM(CASE itm.DC_KBN WHEN 0 THEN  zan.KRZ_KIN_" + pcComp);
			sql.add("                             ELSE -zan.KRZ_KIN_" + pcComp + " END) KRZ_KIN_" + pcComp + ",");
		}

		// 計残高表示
		sql.add("  SUM(CASE itm.DC_KBN WHEN 0 THEN  zan.KRZ_KIN_KEI");
		sql.add("                             ELSE -zan.KRZ_KIN_KEI END) KRZ_KIN_KEI,");

		// 当月仕訳
		for (String cate : categoryCodeList) {
			// No DC_KBN flip here because the journal subquery already signs each line by its own
			// SWK_DC_KBN.
			sql.add("  SUM(jnl.SWK_KIN_" + cate + ")   SWK_KIN_" + cate + ",");
		}

		// 集計項目表示
		sql.add("  itm.SUM_KBN,");

		// 並び順
		sql.add("  ksm.ODR,");
		sql.add("  ksm.SUM_CODE,");
		sql.add("  ksm2.ODR SUM_ODR,");

		// 貸借区分、科目種別
		sql.add("  itm.DC_KBN          DC_KBN,");
		// This is the only column without a trailing comma, so any column appended after it must
		// add a comma here.
		sql.add("  itm.KMK_SHU         KMK_SHU");

		return sql.toSQL();
	}

	/**
	 * FROM句のうち科目マスタの取得部分を取得する
	 *
	 * @return FROM句の科目マスタ取得部分
	 */
	protected String getSelectItemSQL() {

		String companyCode = condition.getCompanyCode();
		// Journal lines are matched on the date returned by DateUtil.getLastDate for the condition
		// date, not on the raw condition date; the balance and journal builders derive it the same
		// way.
		Date slipDate = DateUtil.getLastDate(condition.getDate());
		int[] adjKbn = condition.getAdjustmentDivisions();
		String erasingCode = condition.getErasingCategoryCode();
		List<String> slipNoList = condition.getSlipNoList();
		PcItem itemFrom = condition.getItemFrom();
		PcItem itemTo = condition.getItemTo();
		List<PcItem> optionalItems = condition.getOptionalItems();

		// 条件：指定範囲と当月仕訳・繰越残高に含まれる科目の和集合
		// 科目
		String itemWhere = "";
		if (!Util.isNullOrEmpty(itemFrom)) {
			itemWhere += " AND	kmk.KMK_CODE >= " + SQLUtil.getParam(itemFrom.getCode());
		}
		if (!Util.isNullOrEmpty(itemTo)) {
			itemWhere += " AND	kmk.KMK_CODE <= " + SQLUtil.getParam(itemTo.getCode());
		}
		if (optionalItems != null && !optionalItems.isEmpty()) {

			// The always-false 1 = 2 seed lets every chosen item be added as an OR term; for items
			// 100 and 200 the fragment becomes AND (1 = 2 OR (kmk.KMK_CODE = p100) OR
			// (kmk.KMK_CODE = p200)), where p is what SQLUtil.getParam produces. It is ANDed with
			// any range, so both must hold.
			itemWhere += " AND	(1 = 2 ";
			for (PcItem item : optionalItems) {
				itemWhere += " OR	(kmk.KMK_CODE = " + SQLUtil.getParam(item.getCode());
				itemWhere += ")";
			}
			itemWhere += ") ";
		}

		// 補助
		String subItemWhere = "";
		if (!Util.isNullOrEmpty(itemFrom)) {
			subItemWhere += " AND	kmk.KMK_CODE >= " + SQLUtil.getParam(itemFrom.getCode());
			if (!Util.isNullOrEmpty(itemFrom.getSubItemCode())) {
				subItemWhere += " AND	NOT (kmk.KMK_CODE = " + SQLUtil.getParam(itemFrom.getCode());
				subItemWhere += " AND 	hkm.HKM_CODE < " + SQLUtil.getParam(itemFrom.getSubItemCode()) + ") ";
			}
		}
		if (!Util.isNullOrEmpty(itemTo)) {
			subItemWhere += " AND	kmk.KMK_CODE <= " + SQLUtil.getParam(itemTo.getCode());
			if (!Util.isNullOrEmpty(itemTo.getSubItemCode())) {
				subItemWhere += " AND 	NOT (kmk.KMK_CODE = " + SQLUtil.getParam(itemTo.getCode());
				subItemWhere += " AND 	hkm.HKM_CODE > " + SQLUtil.getParam(itemTo.getSubItemCode()) + ") ";
			}
		}
		if (optionalItems != null && !optionalItems.isEmpty()) {

			subItemWhere += " AND	(1 = 2 ";
			// An optional item with no sub code matches all of that item's sub items; with a sub
			// code it matches only that one.
			for (PcItem item : optionalItems) {

				subItemWhere += " OR	(kmk.KMK_CODE = " + SQLUtil.getParam(item.getCode());

				PcSubItem subItem = item.getSubItem();
				if (subItem != null && !Util.isNullOrEmpty(subItem.getCode())) {
					subItemWhere += " AND	hkm.HKM_CODE = " + SQLUtil.getParam(subItem.getCode());
				}
				subItemWhere += ")";
			}
			subItemWhere += ") ";
		}

		// 内訳
		String detailItemWhere = "";
		if (!Util.isNullOrEmpty(itemFrom)) {
			detailItemWhere += " AND	kmk.KMK_CODE >= " + SQLUtil.getParam(itemFrom.getCode());
			if (!Util.isNullOrEmpty(itemFrom.getSubItemCode())) {
				detailItemWhere += " AND	NOT (kmk.KMK_CODE = " + SQLUtil.getParam(itemFrom.getCode());
				detailItemWhere += " AND 	hkm.HKM_CODE < " + SQLUtil.getParam(itemFrom.getSubItemCode()) + ") ";
				if (!Util.isNullOrEmpty(itemFrom.getDetailItemCode())) {
					detailItemWhere += " AND 	NOT (kmk.KMK_CODE = " + SQLUtil.getParam(itemFrom.getCode());
					detailItemWhere += " AND 	hkm.HKM_CODE = " + SQLUtil.getParam(itemFrom.getSubItemCode());
					detailItemWhere += " AND 	ukm.UKM_CODE < " + SQLUtil.getParam(itemFrom.getDetailItemCode()) + ") ";
				}
			}
		}
		if (!Util.isNullOrEmpty(itemTo)) {
			detailItemWhere += " AND	kmk.KMK_CODE <= " + SQLUtil.getParam(itemTo.getCode());
			if (!Util.isNullOrEmpty(itemTo.getSubItemCode())) {
				detailItemWhere += " AND 	NOT (kmk.KMK_CODE = " + SQLUtil.getParam(itemTo.getCode());
				detailItemWhere += " AND 	hkm.HKM_CODE > " + SQLUtil.getParam(itemTo.getSubItemCode()) + ") ";
				if (!Util.isNullOrEmpty(itemTo.getDetailItemCode())) {
					detailItemWhere += " AND	NOT (kmk.KMK_CODE = " + SQLUtil.getParam(itemTo.getCode());
					detailItemWhere += " AND 	hkm.HKM_CODE = " + SQLUtil.getParam(itemTo.getSubItemCode());
					detailItemWhere += " AND 	ukm.UKM_CODE > " + SQLUtil.getParam(itemTo.getDetailItemCode()) + ") ";
				}
			}
		}
		if (optionalItems != null && !optionalItems.isEmpty()) {

			detailItemWhere += " AND	(1 = 2 ";
			for (PcItem item : optionalItems) {

				detailItemWhere += " OR	(kmk.KMK_CODE = " + SQLUtil.getParam(item.getCode());

				PcSubItem subItem = item.getSubItem();
				if (subItem != null && !Util.isNullOrEmpty(subItem.getCode())) {
					detailItemWhere += " AND	hkm.HKM_CODE = " + SQLUtil.getParam(subItem.getCode());

					PcDetailItem detailItem = subItem.getDetailItem();
					if (detailItem != null && !Util.isNullOrEmpty(detailItem.getCode())) {
						detailItemWhere += " AND	ukm.UKM_CODE = " + SQLUtil.getParam(detailItem.getCode());
					}
				}
				detailItemWhere += ")";
			}
			detailItemWhere += ") ";
		}

		// Six SELECTs are chained: for each level, one branch picks items by the range and
		// optional filters and the next picks items with matching journal lines. Set operators run
		// left to right, so the final UNION removes duplicate rows across all six.
		SQLCreator sql = new SQLCreator();
		sql.add("    SELECT");
		sql.add("      kmk.KAI_CODE    KAI_CODE,");
		sql.add("      kmk.KMK_CODE    KMK_CODE,");
		sql.add("      kmk.KMK_NAME    KMK_NAME,");
		sql.add("      kmk.KMK_NAME_S  KMK_NAME_S,");
		// NULL placeholders give every branch the same column list; an item-level row is
		// recognised by its NULL sub-item and detail codes, which getOrderBySQL sorts first.
		sql.add("      NULL            HKM_CODE,");
		sql.add("      NULL            HKM_NAME,");
		sql.add("      NULL            HKM_NAME_S,");
		sql.add("      NULL            UKM_CODE,");
		sql.add("      NULL            UKM_NAME,");
		sql.add("      NULL            UKM_NAME_S,");
		sql.add("      kmk.DC_KBN      DC_KBN,");
		sql.add("      kmk.KMK_SHU     KMK_SHU,");
		sql.add("      kmk.SUM_KBN     SUM_KBN");
		sql.add("    FROM");
		sql.add("      PC_KMK_MST kmk");
		sql.add("    WHERE 1 = 1");
		sql.add("      AND kmk.KAI_CODE = ?", companyCode);
		// Summary items reach the item-level branches only when summary output is requested; the
		// sub-item and detail branches always keep SUM_KBN at the input type.
		if (!condition.isOutputSummaryItems()) {
			sql.add("      AND kmk.SUM_KBN  = ?", ItemSumType.INPUT.value);
		}
		sql.add("      AND kmk.HKM_KBN  = 0");
		sql.add(itemWhere);
		sql.add("");
		sql.add("  UNION ");
		sql.add("    SELECT");
		sql.add("      kmk.KAI_CODE    KAI_CODE,");
		sql.add("      kmk.KMK_CODE    KMK_CODE,");
		sql.add("      kmk.KMK_NAME    KMK_NAME,");
		sql.add("      kmk.KMK_NAME_S  KMK_NAME_S,");
		sql.add("      NULL            HKM_CODE,");
		sql.add("      NULL            HKM_NAME,");
		sql.add("      NULL            HKM_NAME_S,");
		sql.add("      NULL            UKM_CODE,");
		sql.add("      NULL            UKM_NAME,");
		sql.add("      NULL            UKM_NAME_S,");
		sql.add("      kmk.DC_KBN      DC_KBN,");
		sql.add("      kmk.KMK_SHU     KMK_SHU,");
		sql.add("      kmk.SUM_KBN     SUM_KBN");
		sql.add("    FROM");
		sql.add("      PC_KMK_MST kmk");
		sql.add("    WHERE 1 = 1");
		sql.add("      AND kmk.KAI_CODE = ?", companyCode);
		if (!condition.isOutputSummaryItems()) {
			sql.add("      AND kmk.SUM_KBN  = ?", ItemSumType.INPUT.value);
		}
		sql.add("      AND kmk.HKM_KBN  = 0");
		// This branch ignores the item range entirely: any item with a journal line on the slip
		// date, in the adjustment divisions and book, whose category is the erasing code or whose
		// slip number is listed, is included even outside the range.
		sql.add("      AND kmk.KMK_CODE IN (");
		sql.add("          SELECT swk.SWK_KMK_CODE    SWK_KMK_CODE");
		sql.add("          FROM PC_SWK_DTL swk");
		sql.add("          WHERE swk.KAI_CODE = ?", companyCode);
		sql.add("          AND swk.SWK_DEN_DATE = ?", slipDate);
		sql.add("          AND swk.SWK_ADJ_KBN IN " + SQLUtil.getIntInStatement(adjKbn));
		sql.add("          AND swk.SWK_BOOK_NO = ?", condition.getCurrencyType().value);
		sql.add("          AND (swk.SWK_GYO_TEK_CODE = ?", erasingCode);
		sql.add("              OR swk.SWK_DEN_NO IN " + SQLUtil.getInStatement(slipNoList));
		sql.add("              ) ");
		sql.add("          GROUP BY swk.SWK_KMK_CODE");
		sql.add("      )");
		sql.add("");
		sql.add("  UNION ALL");
		sql.add("    SELECT");
		sql.add("      hkm.KAI_CODE    KAI_CODE,");
		sql.add("      hkm.KMK_CODE    KMK_CODE,");
		sql.add("      kmk.KMK_NAME    KMK_NAME,");
		sql.add("      kmk.KMK_NAME_S  KMK_NAME_S,");
		sql.add("      hkm.HKM_CODE    HKM_CODE,");
		sql.add("      hkm.HKM_NAME    HKM_NAME,");
		sql.add("      hkm.HKM_NAME_S  HKM_NAME_S,");
		sql.add("      NULL            UKM_CODE,");
		sql.add("      NULL            UKM_NAME,");
		sql.add("      NULL            UKM_NAME_S,");
		sql.add("      kmk.DC_KBN      DC_KBN,");
		sql.add("      kmk.KMK_SHU     KMK_SHU,");
		sql.add("      kmk.SUM_KBN     SUM_KBN");
		sql.add("    FROM");
		sql.add("      PC_HKM_MST hkm");
		// Although written as a LEFT JOIN, the kmk.KAI_CODE and kmk.SUM_KBN tests drop sub items
		// with no matching item row.
		sql.add("         LEFT JOIN PC_KMK_MST kmk ON kmk.KAI_CODE = hkm.KAI_CODE");
		sql.add("                                 AND kmk.KMK_CODE = hkm.KMK_CODE");
		sql.add("    WHERE 1 = 1");
		sql.add("      AND kmk.KAI_CODE = ?", companyCode);
		sql.add("      AND kmk.SUM_KBN  = ?", ItemSumType.INPUT.value);
		sql.add("      AND hkm.UKM_KBN  = 0");
		sql.add(subItemWhere);
		sql.add("");
		sql.add("  UNION ");
		sql.add("    SELECT");
		sql.add("      hkm.KAI_CODE    KAI_CODE,");
		sql.add("      hkm.KMK_CODE    KMK_CODE,");
		sql.add("      kmk.KMK_NAME    KMK_NAME,");
		sql.add("      kmk.KMK_NAME_S  KMK_NAME_S,");
		sql.add("      hkm.HKM_CODE    HKM_CODE,");
		sql.add("      hkm.HKM_NAME    HKM_NAME,");
		sql.add("      hkm.HKM_NAME_S  HKM_NAME_S,");
		sql.add("      NULL            UKM_CODE,");
		sql.add("      NULL            UKM_NAME,");
		sql.add("      NULL            UKM_NAME_S,");
		sql.add("      kmk.DC_KBN      DC_KBN,");
		sql.add("      kmk.KMK_SHU     KMK_SHU,");
		sql.add("      kmk.SUM_KBN     SUM_KBN");
		sql.add("    FROM");
		sql.add("      PC_HKM_MST hkm");
		sql.add("         LEFT JOIN PC_KMK_MST kmk ON kmk.KAI_CODE = hkm.KAI_CODE");
		sql.add("                                 AND kmk.KMK_CODE = hkm.KMK_CODE");
		sql.add("    WHERE 1 = 1");
		sql.add("      AND kmk.KAI_CODE = ?", companyCode);
		sql.add("      AND kmk.SUM_KBN  = ?", ItemSumType.INPUT.value);
		sql.add("      AND hkm.UKM_KBN  = 0");
		// Matching is on item code only, so every sub item of an item with a matching journal line
		// is listed, whether or not that journal line used that sub item.
		sql.add("      AND kmk.KMK_CODE IN (");
		sql.add("          SELECT swk.SWK_KMK_CODE    SWK_KMK_CODE");
		sql.add("          FROM PC_SWK_DTL swk");
		sql.add("          WHERE swk.KAI_CODE = ?", companyCode);
		sql.add("          AND swk.SWK_DEN_DATE = ?", slipDate);
		sql.add("          AND swk.SWK_ADJ_KBN IN " + SQLUtil.getIntInStatement(adjKbn));
		sql.add("          AND swk.SWK_BOOK_NO = ?", condition.getCurrencyType().value);
		sql.add("          AND (swk.SWK_GYO_TEK_CODE = ?", erasingCode);
		sql.add("              OR swk.SWK_DEN_NO IN " + SQLUtil.getInStatement(slipNoList));
		sql.add("              ) ");
		sql.add("          GROUP BY swk.SWK_KMK_CODE");
		sql.add("      )");
		sql.add("");
		sql.add("  UNION ALL");
		sql.add("    SELECT");
		sql.add("      ukm.KAI_CODE    KAI_CODE,");
		sql.add("      ukm.KMK_CODE    KMK_CODE,");
		sql.add("      kmk.KMK_NAME    KMK_NAME,");
		sql.add("      kmk.KMK_NAME_S  KMK_NAME_S,");
		sql.add("      ukm.HKM_CODE    HKM_CODE,");
		sql.add("      hkm.HKM_NAME    HKM_NAME,");
		sql.add("      hkm.HKM_NAME_S  HKM_NAME_S,");
		sql.add("      ukm.UKM_CODE    UKM_CODE,");
		sql.add("      ukm.UKM_NAME    UKM_NAME,");
		sql.add("      ukm.UKM_NAME_S  UKM_NAME_S,");
		sql.add("      kmk.DC_KBN      DC_KBN,");
		sql.add("      kmk.KMK_SHU     KMK_SHU,");
		sql.add("      kmk.SUM_KBN     SUM_KBN");
		sql.add("    FROM");
		sql.add("      PC_UKM_MST ukm");
		sql.add("         LEFT JOIN PC_KMK_MST kmk ON kmk.KAI_CODE = ukm.KAI_CODE");
		sql.add("                                 AND kmk.KMK_CODE = ukm.KMK_CODE");
		sql.add("         LEFT JOIN PC_HKM_MST hkm ON hkm.KAI_CODE = ukm.KAI_CODE");
		sql.add("                                 AND hkm.KMK_CODE = ukm.KMK_CODE");
		sql.add("                                 AND hkm.HKM_CODE = ukm.HKM_CODE");
		sql.add("    WHERE 1 = 1");
		sql.add("      AND kmk.KAI_CODE = ?", companyCode);
		sql.add("      AND kmk.SUM_KBN  = ?", ItemSumType.INPUT.value);
		sql.add(detailItemWhere);
		sql.add("");
		sql.add("  UNION ");
		sql.add("    SELECT");
		sql.add("      ukm.KAI_CODE    KAI_CODE,");
		sql.add("      ukm.KMK_CODE    KMK_CODE,");
		sql.add("      kmk.KMK_NAME    KMK_NAME,");
		sql.add("      kmk.KMK_NAME_S  KMK_NAME_S,");
		sql.add("      ukm.HKM_CODE    HKM_CODE,");
		sql.add("      hkm.HKM_NAME    HKM_NAME,");
		sql.add("      hkm.HKM_NAME_S  HKM_NAME_S,");
		sql.add("      ukm.UKM_CODE    UKM_CODE,");
		sql.add("      ukm.UKM_NAME    UKM_NAME,");
		sql.add("      ukm.UKM_NAME_S  UKM_NAME_S,");
		sql.add("      kmk.DC_KBN      DC_KBN,");
		sql.add("      kmk.KMK_SHU     KMK_SHU,");
		sql.add("      kmk.SUM_KBN     SUM_KBN");
		sql.add("    FROM");
		sql.add("      PC_UKM_MST ukm");
		sql.add("         LEFT JOIN PC_KMK_MST kmk ON kmk.KAI_CODE = ukm.KAI_CODE");
		sql.add("                                 AND kmk.KMK_CODE = ukm.KMK_CODE");
		sql.add("         LEFT JOIN PC_HKM_MST hkm ON hkm.KAI_CODE = ukm.KAI_CODE");
		sql.add("                                 AND hkm.KMK_CODE = ukm.KMK_CODE");
		sql.add("                                 AND hkm.HKM_CODE = ukm.HKM_CODE");
		sql.add("    WHERE 1 = 1");
		sql.add("      AND kmk.KAI_CODE = ?", companyCode);
		sql.add("      AND kmk.SUM_KBN  = ?", ItemSumType.INPUT.value);
		sql.add("      AND kmk.KMK_CODE IN (");
		sql.add("          SELECT swk.SWK_KMK_CODE    SWK_KMK_CODE");
		sql.add("          FROM PC_SWK_DTL swk");
		sql.add("          WHERE swk.KAI_CODE = ?", companyCode);
		sql.add("          AND swk.SWK_DEN_DATE = ?", slipDate);
		sql.add("          AND swk.SWK_ADJ_KBN IN " + SQLUtil.getIntInStatement(adjKbn));
		sql.add("          AND swk.SWK_BOOK_NO = ?", condition.getCurrencyType().value);
		sql.add("          AND (swk.SWK_GYO_TEK_CODE = ?", erasingCode);
		sql.add("              OR swk.SWK_DEN_NO IN " + SQLUtil.getInStatement(slipNoList));
		sql.add("              ) ");
		sql.add("          GROUP BY swk.SWK_KMK_CODE");
		sql.add("      )");

		return sql.toSQL();
	}

	/**
	 * FROM句のうち残高表の取得部分を取得する
	 *
	 * @return FROM句の残高表取得部分
	 */
	protected String getBalanceJoinSQL() {

		// fiscalMonth becomes part of a column name (KRZ_ZAN_<month>), so it must name an existing
		// balance column; for month 3 the balance read is KRZ_ZAN_3.
		String companyCode = condition.getCompanyCode();
		int fiscalMonth = condition.getFiscalMonth();
		int[] adjKbn = condition.getAdjustmentDivisions();
		Date slipDate = DateUtil.getLastDate(condition.getDate());
		String erasingCode = condition.getErasingCategoryCode();
		List<String> slipNoList = condition.getSlipNoList();

		SQLCreator sql = new SQLCreator();

		// 残高
		sql.add("  LEFT OUTER JOIN (");
		sql.add("    SELECT");
		sql.add("      krz.KRZ_KAI_CODE    KRZ_KAI_CODE,");
		sql.add("      krz.KRZ_KMK_CODE    KRZ_KMK_CODE,");
		sql.add("      krz.KRZ_HKM_CODE    KRZ_HKM_CODE,");
		sql.add("      krz.KRZ_UKM_CODE    KRZ_UKM_CODE,");
		sql.add("      krz.KRZ_TRI_CODE    KRZ_TRI_CODE,");
		sql.add("      krz.KRZ_KNR_CODE_1  KRZ_KNR_CODE_1,");
		sql.add("      krz.KRZ_KNR_CODE_2  KRZ_KNR_CODE_2,");
		sql.add("      krz.KRZ_KNR_CODE_3  KRZ_KNR_CODE_3,");
		for (String pcComp : pcCompanyCodeList) {
			sql.add("      SUM(KRZ_KIN_" + pcComp + ") KRZ_KIN_" + pcComp + ",");
		}
		sql.add("      SUM(KRZ_KIN_KEI) KRZ_KIN_KEI");
		sql.add("    FROM (");
		sql.add("    SELECT");
		sql.add("      krz.KAI_CODE        KRZ_KAI_CODE,");
		sql.add("      krz.KRZ_KMK_CODE    KRZ_KMK_CODE,");
		sql.add("      krz.KRZ_HKM_CODE    KRZ_HKM_CODE,");
		sql.add("      krz.KRZ_UKM_CODE    KRZ_UKM_CODE,");
		sql.add("      krz.KRZ_TRI_CODE    KRZ_TRI_CODE,");
		sql.add("      krz.KRZ_KNR_CODE_1  KRZ_KNR_CODE_1,");
		sql.add("      krz.KRZ_KNR_CODE_2  KRZ_KNR_CODE_2,");
		sql.add("      krz.KRZ_KNR_CODE_3  KRZ_KNR_CODE_3,");
		for (String pcComp : pcCompanyCodeList) {
			// Each company column sums only balance rows whose department code equals that company
			// code; with codes A and B and rows for departments A = 100, B = 50, C = 7, the result
			// is KRZ_KIN_A = 100, KRZ_KIN_B = 50 and KRZ_KIN_KEI = 157.
			sql.add("      SUM(CASE krz.KRZ_DEP_CODE WHEN ? THEN krz.KRZ_ZAN_" + fiscalMonth + " ELSE 0 END)"
					+ " KRZ_KIN_" + pcComp + ",", pcComp);
		}
		sql.add("      SUM(krz.KRZ_ZAN_" + fiscalMonth + ") KRZ_KIN_KEI");
		sql.add("    FROM");
		sql.add("      PC_KRZ_ZAN krz");
		sql.add("    WHERE 1 = 1 ");
		sql.add("      AND krz.KAI_CODE = ?", companyCode);
		sql.add("      AND krz.KRZ_NENDO = ?", condition.getFiscalYear());
		sql.add("      AND KRZ_BOOK_NO = ?", condition.getCurrencyType().value);
		sql.add("      AND krz.KRZ_ADJ_KBN IN " + SQLUtil.getIntInStatement(adjKbn));

		// 範囲指定
		sql.add(getSumGroupWhereKrz());

		sql.add("    GROUP BY");
		sql.add("       krz.KAI_CODE       ,");
		sql.add("       krz.KRZ_KMK_CODE   ,");
		sql.add("       krz.KRZ_HKM_CODE   ,");
		sql.add("       krz.KRZ_UKM_CODE   ,");
		sql.add("       krz.KRZ_TRI_CODE   ,");
		sql.add("       krz.KRZ_KNR_CODE_1 ,");
		sql.add("       krz.KRZ_KNR_CODE_2 ,");
		sql.add("       krz.KRZ_KNR_CODE_3 ");

		// UNION drops a row of the second branch only when every column, sums included, equals a
		// row of the first, e.g. a key that passes both filters with the same totals.
		sql.add("    UNION ");

		sql.add("    SELECT");
		sql.add("      krz.KAI_CODE        KRZ_KAI_CODE,");
		sql.add("      krz.KRZ_KMK_CODE    KRZ_KMK_CODE,");
		sql.add("      krz.KRZ_HKM_CODE    KRZ_HKM_CODE,");
		sql.add("      krz.KRZ_UKM_CODE    KRZ_UKM_CODE,");
		sql.add("      krz.KRZ_TRI_CODE    KRZ_TRI_CODE,");
		sql.add("      krz.KRZ_KNR_CODE_1  KRZ_KNR_CODE_1,");
		sql.add("      krz.KRZ_KNR_CODE_2  KRZ_KNR_CODE_2,");
		sql.add("      krz.KRZ_KNR_CODE_3  KRZ_KNR_CODE_3,");
		for (String pcComp : pcCompanyCodeList) {
			sql.add("      SUM(CASE krz.KRZ_DEP_CODE WHEN ? THEN krz.KRZ_ZAN_" + fiscalMonth + " ELSE 0 END)"
					+ " KRZ_KIN_" + pcComp + ",", pcComp);
		}
		sql.add("      SUM(krz.KRZ_ZAN_" + fiscalMonth + ") KRZ_KIN_KEI");
		sql.add("    FROM");
		sql.add("      PC_KRZ_ZAN krz");
		sql.add("    WHERE 1 = 1 ");

		sql.add("      AND krz.KAI_CODE = ?", companyCode);
		sql.add("      AND krz.KRZ_NENDO = ?", condition.getFiscalYear());
		sql.add("      AND KRZ_BOOK_NO = ?", condition.getCurrencyType().value);
		sql.add("      AND krz.KRZ_ADJ_KBN IN " + SQLUtil.getIntInStatement(adjKbn));

		// 消込対象科目を表示する
		sql.add("      AND krz.KRZ_KMK_CODE IN (");
		sql.add("          SELECT swk.SWK_KMK_CODE    SWK_KMK_CODE");
		sql.add("          FROM PC_SWK_DTL swk");
		sql.add("          WHERE swk.KAI_CODE = ?", companyCode);
		sql.add("          AND swk.SWK_DEN_DATE = ?", slipDate);
		sql.add("          AND swk.SWK_ADJ_KBN IN " + SQLUtil.getIntInStatement(adjKbn));
		sql.add("          AND swk.SWK_BOOK_NO = ?", condition.getCurrencyType().value);
		sql.add("          AND (swk.SWK_GYO_TEK_CODE = ?", erasingCode);
		sql.add("              OR swk.SWK_DEN_NO IN " + SQLUtil.getInStatement(slipNoList));
		sql.add("              ) ");
		sql.add("          GROUP BY swk.SWK_KMK_CODE");
		sql.add("      )");

		sql.add("    GROUP BY");
		sql.add("       krz.KAI_CODE       ,");
		sql.add("       krz.KRZ_KMK_CODE   ,");
		sql.add("       krz.KRZ_HKM_CODE   ,");
		sql.add("       krz.KRZ_UKM_CODE   ,");
		sql.add("       krz.KRZ_TRI_CODE   ,");
		sql.add("       krz.KRZ_KNR_CODE_1 ,");
		sql.add("       krz.KRZ_KNR_CODE_2 ,");
		sql.add("       krz.KRZ_KNR_CODE_3 ");

		// The flag is read from ServerConfig when the DAO is constructed, so changing the setting
		// affects only DAOs created afterwards.
		if (isPCBalanceTransferred) {

			// 伝票残高のうち繰越残高フラグのみ
			sql.add("    UNION ALL ");

			sql.add("    SELECT");
			sql.add("      swk.KAI_CODE        KRZ_KAI_CODE,");
			sql.add("      swk.SWK_KMK_CODE    KRZ_KMK_CODE,");
			sql.add("      swk.SWK_HKM_CODE    KRZ_HKM_CODE,");
			sql.add("      swk.SWK_UKM_CODE    KRZ_UKM_CODE,");
			sql.add("      swk.SWK_TRI_CODE    KRZ_TRI_CODE,");
			sql.add("      swk.SWK_KNR_CODE_1  KRZ_KNR_CODE_1,");
			sql.add("      swk.SWK_KNR_CODE_2  KRZ_KNR_CODE_2,");
			sql.add("      swk.SWK_KNR_CODE_3  KRZ_KNR_CODE_3,");

			for (String pcComp : pcCompanyCodeList) {
				// A journal amount keeps its sign when the line's DC equals the item's DC_KBN and
				// is negated otherwise; e.g. 100 on the opposite side of a DC 0 item gives -100.
				// The outer SELECT then applies its DC_KBN flip to this branch as to the others.
				sql
					.add("      SUM(CASE swk.SWK_DEP_CODE WHEN ? THEN CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END ELSE 0 END)"
						+ " KRZ_KIN_" + pcComp + ",", pcComp);
			}

			// 計の算出
			sql.add("      SUM(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) KRZ_KIN_KEI");
			sql.add("    FROM PC_SWK_DTL swk");
			sql.add("    INNER JOIN PC_KMK_MST kmk ON swk.KAI_CODE = kmk.KAI_CODE AND swk.SWK_KMK_CODE = kmk.KMK_CODE ");
			sql.add("    WHERE swk.KAI_CODE = ?", companyCode);
			sql.add("      AND swk.SWK_NENDO = ?", condition.getFiscalYear());
			// Only months strictly before the current fiscal month are included; for month 3,
			// lines of months 1 and 2 are taken and month 3 is not.
			sql.add("      AND swk.SWK_TUKIDO < ?", fiscalMonth);
			sql.add("      AND swk.SWK_BOOK_NO = ?", condition.getCurrencyType().value);
			sql.add("      AND swk.SWK_ADJ_KBN IN " + SQLUtil.getIntInStatement(adjKbn));
			sql.add("      AND swk.SWK_KSN_KBN = 1 ");// 繰越残高フラグON

			// 範囲指定
			sql.add(getSumGroupWhereSwk());

			sql.add("    GROUP BY");
			sql.add("       swk.KAI_CODE       ,");
			sql.add("       swk.SWK_KMK_CODE   ,");
			sql.add("       swk.SWK_HKM_CODE   ,");
			sql.add("       swk.SWK_UKM_CODE   ,");
			sql.add("       swk.SWK_TRI_CODE   ,");
			sql.add("       swk.SWK_KNR_CODE_1 ,");
			sql.add("       swk.SWK_KNR_CODE_2 ,");
			sql.add("       swk.SWK_KNR_CODE_3 ");
		}

		sql.add("  ) krz ");

		sql.add("    GROUP BY");
		sql.add("       krz.KRZ_KAI_CODE   ,");
		sql.add("       krz.KRZ_KMK_CODE   ,");
		sql.add("       krz.KRZ_HKM_CODE   ,");
		sql.add("       krz.KRZ_UKM_CODE   ,");
		sql.add("       krz.KRZ_TRI_CODE   ,");
		sql.add("       krz.KRZ_KNR_CODE_1 ,");
		sql.add("       krz.KRZ_KNR_CODE_2 ,");
		sql.add("       krz.KRZ_KNR_CODE_3 ");
		sql.add("  ) zan");
		// Only company, item, sub item and detail are joined; NVL maps NULL to '@' on both sides
		// so item-level rows match balance rows with no sub or detail. Customer and segments are
		// not in the join, so one itm row can fan out to one zan row per customer and segment
		// combination.
		sql.add("       ON zan.KRZ_KAI_CODE = itm.KAI_CODE");
		sql.add("      AND zan.KRZ_KMK_CODE = itm.KMK_CODE");
		sql.add("      AND NVL(zan.KRZ_HKM_CODE, '@')   = NVL(itm.HKM_CODE, '@')");
		sql.add("      AND NVL(zan.KRZ_UKM_CODE, '@')   = NVL(itm.UKM_CODE, '@')");

		return sql.toSQL();
	}

	/**
	 * FROM句のうち当月仕訳の取得部分を取得する
	 *
	 * @return FROM句の当月仕訳取得部分
	 */
	protected String getJournalJoinSQL() {

		String companyCode = condition.getCompanyCode();
		Date slipDate = DateUtil.getLastDate(condition.getDate());
		int[] adjKbn = condition.getAdjustmentDivisions();
		String erasingCode = condition.getErasingCategoryCode();
		List<String> slipNoList = condition.getSlipNoList();

		SQLCreator sql = new SQLCreator();

		// 当月仕訳
		sql.add("  LEFT OUTER JOIN (");
		sql.add("      SELECT");
		sql.add("        swk.SWK_KMK_CODE    SWK_KMK_CODE,");
		sql.add("        swk.SWK_HKM_CODE    SWK_HKM_CODE,");
		sql.add("        swk.SWK_UKM_CODE    SWK_UKM_CODE,");
		sql.add("        swk.SWK_TRI_CODE    SWK_TRI_CODE,");
		sql.add("        swk.SWK_KNR_CODE_1  SWK_KNR_CODE_1,");
		sql.add("        swk.SWK_KNR_CODE_2  SWK_KNR_CODE_2,");
		sql.add("        swk.SWK_KNR_CODE_3  SWK_KNR_CODE_3,");

		for (String cate : categoryCodeList) {
			// Each category column sums lines of that category signed by the line's own DC: for
			// category X with 500 on DC 0 and 200 on DC 1 the value is 300. Lines of other
			// categories still pass the WHERE but add 0 here.
			sql.add("        SUM(CASE swk.SWK_GYO_TEK_CODE WHEN ? THEN", cate);
			sql.add("              CASE swk.SWK_DC_KBN WHEN 0 THEN swk.SWK_KIN ELSE -swk.SWK_KIN END");
			sql.add("            ELSE 0 END ) SWK_KIN_" + cate + ",");
		}
		sql.add("        swk.KAI_CODE        SWK_KAI_CODE");

		sql.add("      FROM PC_SWK_DTL swk");
		sql.add("      WHERE swk.KAI_CODE = ?", companyCode);
		sql.add("        AND swk.SWK_DEN_DATE = ?", slipDate);
		sql.add("        AND swk.SWK_ADJ_KBN IN " + SQLUtil.getIntInStatement(adjKbn));
		sql.add("        AND swk.SWK_BOOK_NO = ?", condition.getCurrencyType().value);
		// The same journal filter as in the item and balance builders, so the journaled items
		// listed in itm are those whose lines are summed here.
		sql.add("        AND ( swk.SWK_GYO_TEK_CODE = ?", erasingCode);
		sql.add("             OR swk.SWK_DEN_NO IN " + SQLUtil.getInStatement(slipNoList) + " )");
		sql.add("     GROUP BY");
		sql.add("        swk.SWK_KMK_CODE  ,");
		sql.add("        swk.SWK_HKM_CODE  ,");
		sql.add("        swk.SWK_UKM_CODE  ,");
		sql.add("        swk.SWK_TRI_CODE  ,");
		sql.add("        swk.SWK_KNR_CODE_1,");
		sql.add("        swk.SWK_KNR_CODE_2,");
		sql.add("        swk.SWK_KNR_CODE_3,");
		sql.add("        swk.KAI_CODE      ");
		sql.add("  ) jnl");
		sql.add("       ON jnl.SWK_KAI_CODE = itm.KAI_CODE");
		sql.add("      AND jnl.SWK_KMK_CODE = itm.KMK_CODE");
		sql.add("      AND NVL(jnl.SWK_HKM_CODE, '@')   = NVL(itm.HKM_CODE, '@')");
		sql.add("      AND NVL(jnl.SWK_UKM_CODE, '@')   = NVL(itm.UKM_CODE, '@')");
		// Customer and segment codes are matched against zan, not itm, so journal sums attach only
		// to a balance row with the same combination; when no zan row joined, the NULLs become '@'
		// and only journal lines with empty customer and segment codes match.
		sql.add("      AND NVL(jnl.SWK_TRI_CODE, '@')   = NVL(zan.KRZ_TRI_CODE, '@')");
		sql.add("      AND NVL(jnl.SWK_KNR_CODE_1, '@') = NVL(zan.KRZ_KNR_CODE_1, '@')");
		sql.add("      AND NVL(jnl.SWK_KNR_CODE_2, '@') = NVL(zan.KRZ_KNR_CODE_2, '@')");
		sql.add("      AND NVL(jnl.SWK_KNR_CODE_3, '@') = NVL(zan.KRZ_KNR_CODE_3, '@')");

		return sql.toSQL();
	}

	/**
	 * FROM句その他の部分を取得する
	 *
	 * @return FROM句その他部分
	 */
	protected String getOtherJoinSQL() {

		SQLCreator sql = new SQLCreator();

		// 集計科目
		sql.add("  LEFT OUTER JOIN PC_KMK_SUM_MST ksm2");
		sql.add("     ON ksm2.KAI_CODE = itm.KAI_CODE");
		// ksm2 is the ksm row whose item code is this row's SUM_CODE under the same KMT_CODE; its
		// ODR is selected as SUM_ODR, and it is NULL when no such row exists.
		sql.add("    AND ksm2.KMK_CODE = ksm.SUM_CODE");
		sql.add("    AND ksm2.KMT_CODE = ksm.KMT_CODE");

		// 取引先マスタ
		sql.add("  LEFT OUTER JOIN PC_TRI_MST  tri");
		sql.add("    ON zan.KRZ_KAI_CODE = tri.KAI_CODE");
		sql.add("   AND zan.KRZ_TRI_CODE = tri.TRI_CODE");

		// セグメント1
		sql.add("  LEFT OUTER JOIN PC_SET1_MST kr1");
		sql.add("    ON zan.KRZ_KAI_CODE = kr1.KAI_CODE");
		sql.add("   AND zan.KRZ_KNR_CODE_1 = kr1.KNR_CODE_1");

		// セグメント2
		sql.add("  LEFT OUTER JOIN PC_SET2_MST kr2");
		sql.add("    ON zan.KRZ_KAI_CODE = kr2.KAI_CODE");
		sql.add("   AND zan.KRZ_KNR_CODE_2 = kr2.KNR_CODE_2");

		// セグメント3
		sql.add("  LEFT OUTER JOIN PC_SET3_MST kr3");
		sql.add("    ON zan.KRZ_KAI_CODE = kr3.KAI_CODE");
		sql.add("   AND zan.KRZ_KNR_CODE_3 = kr3.KNR_CODE_3");

		return sql.toSQL();
	}

	/**
	 * GROUP BY句を取得する
	 *
	 * @return GROUP BY句のSQL文
	 */
	protected String getGroupBySQL() {

		// Must list every non-aggregated column of getSelectColumnsSQL under the same flags;
		// aggregate columns stay out.
		SQLCreator sql = new SQLCreator();

		sql.add("GROUP BY");
		sql.add("  itm.KAI_CODE       ,");
		sql.add("  itm.KMK_CODE       ,");
		sql.add("  itm.KMK_NAME       ,");
		sql.add("  itm.KMK_NAME_S     ,");

		if (condition.isOutputSubItem()) {	// 補助を出力する場合
			sql.add("  itm.HKM_CODE       ,");
			sql.add("  itm.HKM_NAME       ,");
			sql.add("  itm.HKM_NAME_S     ,");

			if (condition.isOutputDetailItem()) {	// 内訳を出力する場合
				sql.add("  itm.UKM_CODE       ,");
				sql.add("  itm.UKM_NAME       ,");
				sql.add("  itm.UKM_NAME_S     ,");
			}
		}

		if (condition.isOutputCustomer()) {	// 取引先を出力する場合
			sql.add("  zan.KRZ_TRI_CODE   ,");
			sql.add("  tri.TRI_NAME       ,");
			sql.add("  tri.TRI_NAME_S     ,");
		}
		if (condition.isOutputSegment1()) {	// セグメント1を出力する場合
			sql.add("  zan.KRZ_KNR_CODE_1 ,");
			sql.add("  kr1.KNR_NAME_1     ,");
			sql.add("  kr1.KNR_NAME_S_1   ,");
		}
		if (condition.isOutputSegment2()) {	// セグメント2を出力する場合
			sql.add("  zan.KRZ_KNR_CODE_2 ,");
			sql.add("  kr2.KNR_NAME_2     ,");
			sql.add("  kr2.KNR_NAME_S_2   ,");
		}
		if (condition.isOutputSegment3()) {	// セグメント3を出力する場合
			sql.add("  zan.KRZ_KNR_CODE_3 ,");
			sql.add("  kr3.KNR_NAME_3     ,");
			sql.add("  kr3.KNR_NAME_S_3   ,");
		}

		sql.add("  itm.DC_KBN,");
		sql.add("  itm.KMK_SHU,");
		sql.add("  itm.SUM_KBN,");
		sql.add("  ksm.SUM_CODE,");
		sql.add("  ksm.ODR,");
		// ksm.SUM_CODE, ksm.ODR and ksm2.ODR must stay here because the SELECT lists them
		// unaggregated.
		sql.add("  ksm2.ODR");

		return sql.toSQL();
	}

	/**
	 * ORDER BY句を取得する
	 *
	 * @return ORDER BY句のSQL文
	 */
	protected String getOrderBySQL() {

		SQLCreator sql = new SQLCreator();

		sql.add("ORDER BY");
		sql.add("     itm.KAI_CODE");
		sql.add("   , ksm.ODR");					// 分類順
		sql.add("   , itm.KMK_CODE");				// 科目コード

		if (condition.isOutputSubItem()) {	// 補助を出力する場合
			// The CASE key sorts NULL codes first within each item, so the item-level row precedes
			// its sub items; without it the database's own null placement would decide.
			sql.add("   , CASE WHEN itm.HKM_CODE IS NULL THEN 0 ELSE 1 END");	// 補助-NULL
			sql.add("   , itm.HKM_CODE");

			if (condition.isOutputDetailItem()) {	// 内訳を出力する場合
				sql.add("   , CASE WHEN itm.UKM_CODE IS NULL THEN 0 ELSE 1 END");	// 内訳-NULL
				sql.add("   , itm.UKM_CODE");
			}
		}

		// Customer and segment keys follow the item keys, so a breakdown's rows stay grouped under
		// their item and sub item.
		if (condition.isOutputCustomer()) {	// 取引先を出力する場合
			sql.add("   , CASE WHEN zan.KRZ_TRI_CODE IS NULL THEN 0 ELSE 1 END");
			sql.add("   , zan.KRZ_TRI_CODE");
		}
		if (condition.isOutputSegment1()) {	// セグメント1を出力する場合
			sql.add("   , CASE WHEN zan.KRZ_KNR_CODE_1 IS NULL THEN 0 ELSE 1 END");
			sql.add("   , zan.KRZ_KNR_CODE_1");
		}
		if (condition.isOutputSegment2()) {	// セグメント2を出力する場合
			sql.add("   , CASE WHEN zan.KRZ_KNR_CODE_2 IS NULL THEN 0 ELSE 1 END");
			sql.add("   , zan.KRZ_KNR_CODE_2");
		}
		if (condition.isOutputSegment3()) {	// セグメント3を出力する場合
			sql.add("   , CASE WHEN zan.KRZ_KNR_CODE_3 IS NULL THEN 0 ELSE 1 END");
			sql.add("   , zan.KRZ_KNR_CODE_3");
		}

		return sql.toSQL();
	}

	/**
	 * マッピング
	 *
	 * @param rs 結果セット
	 * @return ワークシートエンティティ
	 * @throws SQLException 例外
	 */
	protected Worksheet mapping(ResultSet rs) throws SQLException {

		// Columns are read by the aliases built in getSelectColumnsSQL, and optional ones only
		// under the same flags; reading an alias that was not selected throws SQLException.
		Worksheet entity = createEntity();

		entity.setCompanyCode(rs.getString("KAI_CODE"));

		entity.setItemCode(rs.getString("KMK_CODE"));
		entity.setItemName(rs.getString("KMK_NAME"));
		entity.setItemNames(rs.getString("KMK_NAME_S"));
		entity.setSumType(ItemSumType.get(rs.getInt("SUM_KBN")));
		entity.setSumCode(rs.getString("SUM_CODE"));
		// JDBC getInt returns 0 for SQL NULL, so a row with no parent summary row gets SUM_ODR 0.
		// ODR 12 yields "00000012" as input to rightBX with width 10; the zero prefix keeps string
		// order of these keys in line with the numbers.
		entity.setOrder(StringUtil.rightBX("000000"+rs.getInt("ODR"), 10));
		entity.setSumOrder(StringUtil.rightBX("000000"+rs.getInt("SUM_ODR"), 10));

		if (condition.isOutputSubItem()) {	// 補助コード出力有りの場合
			entity.setSubItemCode(rs.getString("HKM_CODE"));
			entity.setSubItemName(rs.getString("HKM_NAME"));
			entity.setSubItemNames(rs.getString("HKM_NAME_S"));

			// 補助-略称が未設定の場合は、補助コードとする
			if (Util.isNullOrEmpty(entity.getSubItemNames())) {
				entity.setSubItemNames(entity.getSubItemCode());
			}

			if (condition.isOutputDetailItem()) {	// 内訳コード出力有りの場合
				entity.setDetailItemCode(rs.getString("UKM_CODE"));
				entity.setDetailItemName(rs.getString("UKM_NAME"));
				entity.setDetailItemNames(rs.getString("UKM_NAME_S"));

				// 内訳-略称が未設定の場合は、内訳コードとする
				if (Util.isNullOrEmpty(entity.getDetailItemNames())) {
					entity.setDetailItemNames(entity.getDetailItemCode());
				}
			}
		}

		if (condition.isOutputCustomer()) {	// 取引先コード出力有りの場合
			entity.setCustomerCode(rs.getString("TRI_CODE"));
			entity.setCustomerName(rs.getString("TRI_NAME"));
			entity.setCustomerNames(rs.getString("TRI_NAME_S"));

			// 取引先略称が未設定の場合は取引先コードをセット
			if (Util.isNullOrEmpty(entity.getCustomerNames())) {
				entity.setCustomerNames(entity.getCustomerCode());
			}
		}

		if (condition.isOutputSegment1()) {	// セグメント1出力有りの場合
			entity.setSegment1Code(rs.getString("KNR_CODE_1"));
			entity.setSegment1Name(rs.getString("KNR_NAME_1"));
			entity.setSegment1Names(rs.getString("KNR_NAME_S_1"));

			// セグメント1-名称が未設定の場合は、セグメント1-コードとする
			if (Util.isNullOrEmpty(entity.getSegment1Name())) {
				entity.setSegment1Names(entity.getSegment1Code());
			}
		}

		if (condition.isOutputSegment2()) {	// セグメント2出力有りの場合
			entity.setSegment2Code(rs.getString("KNR_CODE_2"));
			entity.setSegment2Name(rs.getString("KNR_NAME_2"));
			entity.setSegment2Names(rs.getString("KNR_NAME_S_2"));

			// セグメント2-名称が未設定の場合は、セグメント2-コードとする
			if (Util.isNullOrEmpty(entity.getSegment2Name())) {
				entity.setSegment2Names(entity.getSegment2Code());
			}
		}

		if (condition.isOutputSegment3()) {	// セグメント3出力有りの場合
			entity.setSegment3Code(rs.getString("KNR_CODE_3"));
			entity.setSegment3Name(rs.getString("KNR_NAME_3"));
			entity.setSegment3Names(rs.getString("KNR_NAME_S_3"));

			// セグメント3-名称が未設定の場合は、セグメント3-コードとする
			if (Util.isNullOrEmpty(entity.getSegment3Name())) {
				entity.setSegment3Names(entity.getSegment3Code());
			}
		}

		// 貸借区分
		entity.setDc(Dc.getDc(rs.getInt("DC_KBN")));

		// 科目種別
		entity.setItemKind(ItemKind.get(rs.getString("KMK_SHU")));

		// 残高関連
		Map<String, BigDecimal> zanMap = new TreeMap<String, BigDecimal>();
		for (String compCode : pcCompanyCodeList) {
			zanMap.put(compCode, DecimalUtil.avoidNull(rs.getBigDecimal("KRZ_KIN_" + compCode)));
		}
		entity.setBalanceAmounts(zanMap);

		// 計残高
		entity.setAdditionAmount(DecimalUtil.avoidNull(rs.getBigDecimal("KRZ_KIN_KEI")));

		// 当月仕訳関連
		Map<String, BigDecimal> swkMap = new TreeMap<String, BigDecimal>();
		for (String cateCode : categoryCodeList) {
			swkMap.put(cateCode, DecimalUtil.avoidNull(rs.getBigDecimal("SWK_KIN_" + cateCode)));
		}
		entity.setCategoryAmounts(swkMap);

		// 期首-当月仕訳関連
		Map<String, BigDecimal> swkBeforeMap = new TreeMap<String, BigDecimal>();
		for (String cateCode : categoryCodeList) {
			swkBeforeMap.put(cateCode, DecimalUtil.avoidNull(rs.getBigDecimal("SWK_KIN_" + cateCode)));
		}
		entity.setCategoryBeforeAmounts(swkBeforeMap);

		return entity;
	}

	/**
	 * ワークシートのエンティティを生成する
	 *
	 * @return ワークシートのエンティティ
	 */
	protected Worksheet createEntity() {
		// Subclasses can override this to hand mapping() a Worksheet subtype, which mapping() then
		// fills field by field.
		return new Worksheet();
	}

	/**
	 * 集計区分ごとのSQLでカラム名の取得
	 *
	 * @param segmentAngle segmentAngle
	 * @return カラム名
	 */
	protected String getSumGroupColumnKrz(SegmentAngle segmentAngle) {

		// Maps a breakdown kind to its balance-table column; NONE yields the SQL literal NULL, and
		// a kind not listed yields Java null, which getSumGroupWhereKrz would concatenate as text.
		if (SegmentAngle.NONE == segmentAngle) {
			return "NULL";
		}
		if (SegmentAngle.CUSTOMER == segmentAngle) {
			return "krz.KRZ_TRI_CODE";
		}
		if (SegmentAngle.SEGMENT1 == segmentAngle) {
			return "krz.KRZ_KNR_CODE_1";
		}
		if (SegmentAngle.SEGMENT2 == segmentAngle) {
			return "krz.KRZ_KNR_CODE_2";
		}
		if (SegmentAngle.SEGMENT3 == segmentAngle) {
			return "krz.KRZ_KNR_CODE_3";
		}
		if (SegmentAngle.DEPARTMENT == segmentAngle) {
			return "krz.KRZ_DEP_CODE";
		}

		return null;
	}

	/**
	 * 集計区分ごとのWhere句の取得
	 *
	 * @return 集計区分ごとのWhere句
	 */
	protected String getSumGroupWhereKrz() {

		// No list means no extra filter, so the first balance branch is limited only by company,
		// year, book and adjustment division.
		if (condition.getSegmentAngleSearchConditions() == null) {
			return "";
		}

		String sqlWhere = "";
		for (SegmentAngleSearchCondition angle : condition.getSegmentAngleSearchConditions()) {
			if (SegmentAngle.NONE == angle.getSegmentAngle()) {
				sqlWhere += "";
			}

			// A breakdown with no from code, no to code and no chosen codes adds nothing.
			if (Util.isNullOrEmpty(angle.getCodeFrom()) && Util.isNullOrEmpty(angle.getCodeTo())
				&& (angle.getOptionalCodes() == null || angle.getOptionalCodes().isEmpty())) {
				continue;
			}

			String column = getSumGroupColumnKrz(angle.getSegmentAngle());

			// From, to and chosen-code conditions are ANDed, so all must hold; for CUSTOMER from
			// C1 to C9 with codes C3 and C5 the result is " AND krz.KRZ_TRI_CODE >= pC1 AND
			// krz.KRZ_TRI_CODE <= pC9 AND krz.KRZ_TRI_CODE IN (pC3, pC5) ".
			if (!Util.isNullOrEmpty(angle.getCodeFrom())) {
				sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(angle.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(angle.getCodeTo())) {
				sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(angle.getCodeTo());
			}
			if (angle.getOptionalCodes() != null && !angle.getOptionalCodes().isEmpty()) {

				sqlWhere += " AND " + column + " IN (";
				for (int i = 0; i < angle.getOptionalCodes().size(); i++) {
					// A separator is written before every code except the first, giving "a, b, c"
					// inside the parentheses.
					if (i != 0)
						sqlWhere += ", ";
					sqlWhere += SQLUtil.getParam(angle.getOptionalCodes().get(i));
				}
				sqlWhere += ") ";
			}
		}
		return sqlWhere;
	}

	/**
	 * 集計区分ごとのSQLでカラム名の取得
	 *
	 * @param segmentAngle segmentAngle
	 * @return カラム名
	 */
	protected String getSumGroupColumnSwk(SegmentAngle segmentAngle) {

		// Journal-table counterpart of getSumGroupColumnKrz; the two must map the same kinds so
		// both balance sources are filtered alike.
		if (SegmentAngle.NONE == segmentAngle) {
			return "NULL";
		}
		if (SegmentAngle.CUSTOMER == segmentAngle) {
			return "swk.SWK_TRI_CODE";
		}
		if (SegmentAngle.SEGMENT1 == segmentAngle) {
			return "swk.SWK_KNR_CODE_1";
		}
		if (SegmentAngle.SEGMENT2 == segmentAngle) {
			return "swk.SWK_KNR_CODE_2";
		}
		if (SegmentAngle.SEGMENT3 == segmentAngle) {
			return "swk.SWK_KNR_CODE_3";
		}
		if (SegmentAngle.DEPARTMENT == segmentAngle) {
			return "swk.SWK_DEP_CODE";
		}

		return null;
	}

	/**
	 * 集計区分ごとのWhere句の取得
	 *
	 * @return 集計区分ごとのWhere句
	 */
	protected String getSumGroupWhereSwk() {

		// Builds the same filter as getSumGroupWhereKrz on journal columns; it is used only in the
		// carry-forward branch, so both methods should change together.
		if (condition.getSegmentAngleSearchConditions() == null) {
			return "";
		}

		String sqlWhere = "";
		for (SegmentAngleSearchCondition angle : condition.getSegmentAngleSearchConditions()) {
			if (SegmentAngle.NONE == angle.getSegmentAngle()) {
				sqlWhere += "";
			}

			if (Util.isNullOrEmpty(angle.getCodeFrom()) && Util.isNullOrEmpty(angle.getCodeTo())
				&& (angle.getOptionalCodes() == null || angle.getOptionalCodes().isEmpty())) {
				continue;
			}

			String column = getSumGroupColumnSwk(angle.getSegmentAngle());

			if (!Util.isNullOrEmpty(angle.getCodeFrom())) {
				sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(angle.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(angle.getCodeTo())) {
				sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(angle.getCodeTo());
			}
			if (angle.getOptionalCodes() != null && !angle.getOptionalCodes().isEmpty()) {

				sqlWhere += " AND " + column + " IN (";
				for (int i = 0; i < angle.getOptionalCodes().size(); i++) {
					if (i != 0)
						sqlWhere += ", ";
					sqlWhere += SQLUtil.getParam(angle.getOptionalCodes().get(i));
				}
				sqlWhere += ") ";
			}
		}
		return sqlWhere;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ws.WorksheetDao#checkDetail(jp.co.zaltefen.trans2.pc.model.slip.PC_SWK_DTL,
	 *      java.lang.String)
	 */
	public void checkDetail(PC_SWK_DTL slip, String cateCode) throws TException {

		// Deletes the journal detail lines matching the given line and category, on its own
		// connection, which is closed in finally.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();

			sql.add("DELETE");
			sql.add("	FROM PC_SWK_DTL");
			sql.add("WHERE");
			sql.add("	KAI_CODE = ? ", slip.getKAI_CODE());
			sql.add("AND ");
			sql.add("	SWK_DEN_DATE = ?", slip.getSWK_DEN_DATE());
			sql.add("AND ");
			sql.add("	SWK_DEN_NO = ?", slip.getSWK_DEN_NO());
			sql.add("AND ");
			sql.add("	SWK_KMK_CODE = ?", slip.getSWK_KMK_CODE());

			// Sub item, detail item, customer and segment codes are compared only when set on the
			// given line; a null field there leaves that column unconstrained, so lines with any
			// value in it can match.
			if (slip.getSWK_HKM_CODE() != null) {
				sql.add("AND ");
				sql.add("	SWK_HKM_CODE = ?", slip.getSWK_HKM_CODE());
			}
			if (slip.getSWK_UKM_CODE() != null) {
				sql.add("AND ");
				sql.add("	SWK_UKM_CODE = ?", slip.getSWK_UKM_CODE());
			}
			// Company, date, slip number, item, department, book, amount and category are always
			// compared, so a line must match all of them to be deleted.
			sql.add("AND ");
			sql.add("	SWK_DEP_CODE = ?", slip.getSWK_DEP_CODE());
			if (slip.getSWK_TRI_CODE() != null) {
				sql.add("AND ");
				sql.add("	SWK_TRI_CODE = ?", slip.getSWK_TRI_CODE());
			}
			if (slip.getSWK_KNR_CODE_1() != null) {
				sql.add("AND ");
				sql.add("	SWK_KNR_CODE_1 = ?", slip.getSWK_KNR_CODE_1());
			}
			if (slip.getSWK_KNR_CODE_2() != null) {
				sql.add("AND ");
				sql.add("	SWK_KNR_CODE_2 = ?", slip.getSWK_KNR_CODE_2());
			}
			if (slip.getSWK_KNR_CODE_3() != null) {
				sql.add("AND ");
				sql.add("	SWK_KNR_CODE_3 = ?", slip.getSWK_KNR_CODE_3());
			}
			sql.add("AND ");
			sql.add("	SWK_BOOK_NO = ?", slip.getSWK_BOOK_NO());
			sql.add("AND ");
			sql.add("	SWK_KIN = ?", slip.getSWK_KIN());
			sql.add("AND ");
			// The category code comes from the caller, not from the given line, so the same line
			// can be matched under a different category.
			sql.add("	SWK_GYO_TEK_CODE = ?", cateCode);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			e.printStackTrace();
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

}

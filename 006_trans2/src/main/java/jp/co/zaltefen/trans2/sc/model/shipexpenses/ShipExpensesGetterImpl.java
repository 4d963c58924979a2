/*
 * Builds a ship-supplies expense report from one SQL query that joins cost headers and details
 * with purchase-posting rows, several masters and, when the server flag is on, attachment rows,
 * all filtered by the search condition. Result rows are grouped into sheets: a new header starts
 * whenever company, cost type, owner or vessel changes, and each finished sheet gets a footer of
 * JPY and USD totals. For each detail row the actual amount is also converted to USD and JPY,
 * using the rate from the query or one fetched through RateManager and cached in rateMap by date
 * and currency pair. get sets keyCurrency before any row is mapped, and the conversion helpers
 * read it, so they depend on get having run first. rateMap is created lazily and kept on the
 * instance across calls.
 */
package jp.co.zaltefen.trans2.sc.model.shipexpenses;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.ow.define.CostKbn;
import jp.co.zaltefen.trans2.sc.define.AttachFileType;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;

/**
 * 船用品費用照会(データ取得)
 */
public class ShipExpensesGetterImpl extends TModel implements ShipExpensesGetter {

	/** サーバ設定：添付ファイルを使用するか */
	public static boolean isScUseAttachment = ServerConfig.isFlagOn("trans.shipcost.use.attachment");

	/** JPY */
	protected final String JPY = "JPY";

	/** USD */
	protected final String USD = "USD";

	/** Key通貨 */
	protected Currency keyCurrency = null;

	/** レートのキャッシュ */
	protected Map<String, BigDecimal> rateMap = null;

	/** 通貨取扱Logic */
	public TCalculator calculator = TCalculatorFactory.getCalculator();

	/**
	 * コンストラクタ
	 */
	public ShipExpensesGetterImpl() {
		
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesGetter#get(ShipExpensesGetterCondition)
	 */
	@Override
	public ShipExpensesBook get(ShipExpensesGetterCondition condition) throws TException {

		// keyCurrency is stored on the instance here because the query parameters, the footer
		// totals and every conversion helper below read it.
		keyCurrency = getCompany().getAccountConfig().getKeyCurrency();
		// The connection is closed in the finally block whether the query or the mapping succeeds
		// or fails.
		Connection conn = DBUtil.getConnection();

		ShipExpensesBook book = null;
		try {

			SQLCreator sql = new SQLCreator();

			sql.add("SELECT ");
			sql.add("    hdr.KAI_CODE ");
			sql.add("  , hdr.SC_KBN ");
			sql.add("  , hdr.OWN_CODE ");
			sql.add("  , OWN.KAI_NAME OWN_NAME");
			sql.add("  , hdr.VESSEL_CODE ");
			sql.add("  , ves.VESSEL_NAME ");
			sql.add("  , hdr.REFNO ");
			// With attachments disabled, a constant 0 column is selected instead, so getDetail can
			// read ODR_ATTACH and REF_ATTACH in both modes; the same flag decides whether the
			// SC_ATTACH joins are added further down.
			if (isScUseAttachment) {
				sql.add("  , CASE NVL(oah.FILE_FLG,0) WHEN ? THEN 1 ELSE 0 END ODR_ATTACH ", AttachFileType.ORDER_NO.value);
			} else {
				sql.add("  , 0 ODR_ATTACH");
			}
			sql.add("  , hdr.ORDER_NO ");
			if (isScUseAttachment) {
				sql.add("  , CASE NVL(rah.FILE_FLG,0) WHEN ? THEN 1 ELSE 0 END REF_ATTACH ", AttachFileType.REF_NO.value);
			} else {
				sql.add("  , 0 REF_ATTACH");
			}
			sql.add("  , dtl.SEQ_NO ");
			sql.add("  , hdr.SC_ITEM_GRP_CODE ");
			sql.add("  , dtl.SC_ITEM_CODE ");
			sql.add("  , grp.COST_ITEM_GRP_NAMES ");
			sql.add("  , itm.SHIP_COST_ITEM_NAMES ");
			sql.add("  , dtl.ORDER_DETAIL ");
			sql.add("  , hdr.ORDER_DATE ");
			sql.add("  , hdr.HTY_NAME ");
			sql.add("  , hdr.CUR_CODE EST_CUR_CODE ");
			sql.add("  , dtl.EST_AMOUNT ");
			sql.add("  , dtl.SUPPLY_DATE ");
			sql.add("  , dtl.SUPPLY_PORT ");
			sql.add("  , dtl.ACT_AMOUNT ");
			sql.add("  , NVL(sihaHdr.CUR_CODE, hdr.CUR_CODE) ACT_CUR_CODE ");
			// The posted local amount is exposed as JPY_ACT_AMOUNT only when the order currency is
			// JPY; it is null for other currencies and when no posting row matched.
			sql.add("  , CASE hdr.CUR_CODE WHEN ? THEN siha.LCL_AMOUNT ELSE NULL END JPY_ACT_AMOUNT ", JPY); // 請求前は仕入計上の金額はnull
			sql.add("  , CASE hdr.CUR_CODE WHEN ? THEN siha.LCL_AMOUNT ELSE NULL END USD_ACT_AMOUNT ", USD); // 請求前は仕入計上の金額はnull
			sql.add("  , dtl.PAYMENT_DATE ");
			sql.add("  , dtl.ACTUAL_PAYDAY ");
			sql.add("  , hdr.OD_KBN ");
			sql.add("  , hdr.SIHA_CODE ");
			sql.add("  , tri.TRI_NAME_S SIHA_NAME ");
			sql.add("  , dtl.STATUS_KBN ");
			sql.add("  , siha.DEN_DATE ");
			sql.add("  , siha.DEN_NO ");
			// CUR_RATE takes the posted rate once a slip exists, 1 when the order currency equals
			// the key currency, and otherwise the database rate function applied to the actual
			// currency. Its date is the first non-null of actual pay day, payment date, order date
			// and supply date, falling back to the current time.
			sql.add("  , CASE WHEN siha.DEN_NO IS NOT NULL THEN siha.CUR_RATE ");
			sql.add("         WHEN hdr.CUR_CODE = ? THEN 1 ", keyCurrency.getCode());
			sql.add("         ELSE PKG_RATE_MST_getCurRate( hdr.KAI_CODE ");
			sql.add("                                      ,NVL(sihaHdr.CUR_CODE, hdr.CUR_CODE) ");
			sql.add("                                      ,CASE WHEN dtl.ACTUAL_PAYDAY IS NOT NULL THEN dtl.ACTUAL_PAYDAY "); // 実支払日
			sql.add("                                            WHEN dtl.PAYMENT_DATE IS NOT NULL  THEN dtl.PAYMENT_DATE "); // 支払予定日
			sql.add("                                            WHEN hdr.ORDER_DATE IS NOT NULL    THEN hdr.ORDER_DATE "); // 発注日
			sql.add("                                            WHEN dtl.SUPPLY_DATE IS NOT NULL   THEN dtl.SUPPLY_DATE "); // 供給日
			// The fallback timestamp expression depends on which database DBUtil is configured
			// for.
			if (DBUtil.isUseMySQL) {
				sql.add("                                            ELSE CURRENT_TIMESTAMP ");
			} else {
				sql.add("                                            ELSE SYSDATE ");
			}
			sql.add("                                       END ");
			sql.add("                                      ,? ) ", keyCurrency.getCode());
			sql.add("    END          AS CUR_RATE ");
			sql.add("  , est.DEC_KETA AS EST_DEC_KETA ");
			sql.add("  , act.DEC_KETA AS ACT_DEC_KETA ");
			sql.add("FROM SC_SHIP_COST_HDR hdr ");
			sql.add("  INNER JOIN SC_SHIP_COST_DTL dtl ");
			sql.add("    ON hdr.KAI_CODE             = dtl.KAI_CODE ");
			sql.add("    AND hdr.ORDER_NO            = dtl.ORDER_NO ");
			// 仕入計上DTL
			sql.add("  LEFT JOIN (");
			// The subquery exposes the posting header's owner code as KAI_CODE, so it joins on the
			// cost detail's company code. Detail and header are paired on DEN_NO with '@'
			// substituted for null, so rows without a slip number still pair.
			sql.add("    SELECT hdr.OWN_CODE KAI_CODE,");
			sql.add("  			dtl.DEN_DATE,");
			sql.add("  			dtl.DEN_NO,");
			sql.add("  			dtl.ORDER_NO,");
			sql.add("  			dtl.SEQ_NO,");
			sql.add("  			dtl.LCL_AMOUNT,");
			sql.add("  			dtl.CUR_RATE");
			sql.add("  	 FROM SC_SIHA_DTL dtl");
			sql.add("  	 INNER JOIN SC_SIHA_HDR hdr");
			sql.add("  		ON dtl.KAI_CODE         = hdr.KAI_CODE");
			sql.add("  		AND NVL(dtl.DEN_NO,'@') = NVL(hdr.DEN_NO,'@')");
			sql.add(") siha ");
			sql.add("    ON  dtl.KAI_CODE            = siha.KAI_CODE ");
			sql.add("    AND dtl.ORDER_NO            = siha.ORDER_NO ");
			sql.add("    AND dtl.SEQ_NO              = siha.SEQ_NO ");
			// The posting header supplies the actual currency; when no posting matched, NVL falls
			// back to the order currency, both here and in the currency-master join.
			sql.add("  LEFT JOIN SC_SIHA_HDR sihaHdr ");
			sql.add("    ON  siha.KAI_CODE           = sihaHdr.KAI_CODE ");
			sql.add("    AND siha.DEN_DATE           = sihaHdr.DEN_DATE ");
			sql.add("    AND siha.DEN_NO             = sihaHdr.DEN_NO ");
			// 船
			sql.add("  LEFT JOIN CM_VESSEL_MST ves ");
			sql.add("    ON  hdr.KAI_CODE            = ves.KAI_CODE ");
			sql.add("    AND hdr.VESSEL_CODE         = ves.VESSEL_CODE ");
			// オーナー会社
			sql.add("  LEFT JOIN ENV_MST OWN ");
			sql.add("    ON hdr.OWN_CODE             = OWN.KAI_CODE ");
			// 費用項目グループコード
			sql.add("  LEFT JOIN OW_COST_ITEM_GRP_MST grp ");
			sql.add("    ON  dtl.KAI_CODE            = grp.KAI_CODE ");
			sql.add("    AND dtl.SC_ITEM_GRP_CODE    = grp.COST_ITEM_GRP_CODE ");
			// 費用項目コード
			sql.add("  LEFT JOIN OW_KMK_LINK_MST itm ");
			sql.add("    ON  dtl.KAI_CODE            = itm.KAI_CODE ");
			sql.add("    AND dtl.SC_ITEM_CODE        = itm.CFP_SUBJECT_CODE ");
			// 仕入先
			sql.add("  LEFT JOIN TRI_MST tri ");
			sql.add("    ON  hdr.KAI_CODE            = tri.KAI_CODE ");
			sql.add("    AND hdr.SIHA_CODE           = tri.TRI_CODE ");
			// 見積通貨
			sql.add("  LEFT JOIN CUR_MST est ");
			sql.add("    ON  hdr.KAI_CODE            = est.KAI_CODE ");
			sql.add("    AND hdr.CUR_CODE            = est.CUR_CODE ");
			// 実際取引通貨
			sql.add("  LEFT JOIN CUR_MST ACT ");
			sql.add("    ON  hdr.KAI_CODE            = act.KAI_CODE ");
			sql.add("    AND NVL(sihaHdr.CUR_CODE, hdr.CUR_CODE) = act.CUR_CODE ");
			// 発注NO添付
			if (isScUseAttachment) {
				// Only the attachment with SEQ 1 and the order-number file type is joined.
				sql.add("  LEFT JOIN SC_ATTACH OAH ");
				sql.add("    ON  hdr.OWN_CODE           = oah.KAI_CODE ");
				sql.add("    AND hdr.ORDER_NO           = oah.ORDER_NO ");
				sql.add("    AND oah.FILE_FLG           = ? ", AttachFileType.ORDER_NO.value);
				sql.add("    AND oah.SEQ                = 1 ");
			}
			// 参照NO添付
			if (isScUseAttachment) {
				sql.add("  LEFT JOIN SC_ATTACH rah ");
				sql.add("    ON  hdr.OWN_CODE           = rah.KAI_CODE ");
				sql.add("    AND hdr.ORDER_NO           = rah.ORDER_NO ");
				sql.add("    AND rah.FILE_FLG           = ? ", AttachFileType.REF_NO.value);
				sql.add("    AND rah.SEQ                = 1 ");
			}
			// The constant condition lets every optional filter below begin with AND.
			sql.add("WHERE 1=1");
			// オーナー会社
			if (condition.getOwnerCompany() != null) {
				sql.add("  AND hdr.OWN_CODE = ? ", condition.getOwnerCompany().getCode());
			}
			// 船
			if (condition.getVessel() != null) {
				sql.add("  AND hdr.VESSEL_CODE = ? ", condition.getVessel().getCode());
			}
			// 請求先
			if (condition.getCustomer() != null) {
				sql.add("  AND hdr.SIHA_CODE = ? ", condition.getCustomer().getCode());
			}
			// 船用品費用区分
			if (condition.getShipCostType() != null && !ShipCostType.BLANK.equals(condition.getShipCostType())) {
				// A null or BLANK cost type applies no cost-type filter.
				sql.add("  AND hdr.SC_KBN = ? ", condition.getShipCostType().code);
			}
			// The false seed lets each enabled branch begin with OR. If neither the owner flag nor
			// the manager flag is set, the group stays false and no rows are returned.
			sql.add("  AND ( 1 = 0 ");
			if (condition.isWithOwner()) {
				// The owner branch keeps non-MD orders, filtered by order date. The manager branch
				// below keeps MD orders, filtered by payment date instead.
				sql.add("  OR (hdr.OD_KBN <> ? ", CostKbn.MD.code);
				// 発注日
				if (condition.getOrderDateFrom() != null) {
					sql.add("  AND hdr.ORDER_DATE >= ? ", condition.getOrderDateFrom());
				}
				if (condition.getOrderDateTo() != null) {
					sql.add("  AND hdr.ORDER_DATE <= ? ", condition.getOrderDateTo());
				}
				sql.add("  )");
			}
			if (condition.isWithManager()) {
				sql.add("  OR (hdr.OD_KBN = ? ", CostKbn.MD.code);
				// 支払予定日
				if (condition.getDueDateFrom() != null) {
					sql.add("  AND dtl.PAYMENT_DATE >= ? ", condition.getDueDateFrom());
				}
				if (condition.getDueDateTo() != null) {
					sql.add("  AND dtl.PAYMENT_DATE <= ? ", condition.getDueDateTo());
				}
				sql.add("  )");
			}
			sql.add("  )");
			// The first four sort columns match the key-break fields in mapping, so all rows of
			// one sheet arrive together.
			sql.add("ORDER BY ");
			sql.add("    hdr.KAI_CODE ");
			sql.add("  , hdr.SC_KBN ");
			sql.add("  , hdr.OWN_CODE ");
			sql.add("  , hdr.VESSEL_CODE ");
			sql.add("  , dtl.SUPPLY_DATE ");
			sql.add("  , hdr.ORDER_NO ");
			sql.add("  , dtl.SEQ_NO ");
			sql.add("  , dtl.SC_ITEM_GRP_CODE ");
			sql.add("  , dtl.SC_ITEM_CODE ");

			// SQL発行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// 変換
			book = mapping(condition, rs);

			// The result set and statement are closed only on the success path; the connection is
			// closed in finally.
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, including one raised in mapping or a conversion, is rethrown wrapped in
			// TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return book;
	}

	/**
	 * 変換
	 * 
	 * @param condition 検索条件
	 * @param rs 結果セット
	 * @return 入力船用品費用
	 * @throws Exception 全て例外
	 */
	protected ShipExpensesBook mapping(ShipExpensesGetterCondition condition, ResultSet rs) throws Exception {

		ShipExpensesBook book = new ShipExpensesBook();
		book.setCondition(condition);

		// ヘッダー単位の集計用
		String companyCode = "";
		// These hold the previous row's key values. isFirst stops a footer from being written
		// before any sheet exists.
		String shipCostKbn = "";
		String ownerCompanyCode = "";
		String vesselCode = "";
		boolean isFirst = true;
		BigDecimal totalJPY = BigDecimal.ZERO;
		BigDecimal totalUSD = BigDecimal.ZERO;

		// Control-break loop: each row becomes a detail of the current sheet, and totals
		// accumulate until a key field changes.
		while (rs.next()) {

			// ヘッダー情報の変更
			boolean isKeyBreak = !Util.avoidNull(rs.getString("KAI_CODE")).equals(companyCode) || //
				!Util.avoidNull(rs.getString("SC_KBN")).equals(shipCostKbn) || //
				!Util.avoidNull(rs.getString("OWN_CODE")).equals(ownerCompanyCode) || //
				!Util.avoidNull(rs.getString("VESSEL_CODE")).equals(vesselCode);
			if (isKeyBreak) {

				// 最後のヘッダーにフッターを登録
				if (!isFirst) {
					// The previous sheet is closed with its footer before the new header is added,
					// while getLastSheet still returns that sheet.
					book.getLastSheet().setFooter(getFooter(totalJPY, totalUSD));
				}
				isFirst = false;

				book.addHeader(getHeader(condition, rs));
				// Totals restart for each sheet.
				totalJPY = BigDecimal.ZERO;
				totalUSD = BigDecimal.ZERO;
			}

			// 明細を登録
			ShipExpensesDetail detail = getDetail(rs);
			book.addDetail(detail);

			// JPY合計
			if (detail.getActualCurCode().equals(JPY)) {
				// For a JPY row, a null JPY_ACT_AMOUNT means not yet billed, so the raw actual
				// amount is added. For example, an unbilled row of 10000 adds 10000; once billed,
				// the posted local amount is added instead.
				if (Util.isNullOrEmpty(detail.getActualAmountJPY())) { // 請求前
					totalJPY = totalJPY.add(DecimalUtil.avoidNull(detail.getActualAmount()));
				} else { // 請求後
					totalJPY = totalJPY.add(DecimalUtil.avoidNull(detail.getActualAmountJPY()));
				}
			}
			// USD合計
			if (detail.getActualCurCode().equals(USD)) {
				if (Util.isNullOrEmpty(detail.getActualAmountUSD())) { // 請求前
					totalUSD = totalUSD.add(DecimalUtil.avoidNull(detail.getActualAmount()));
				} else { // 請求後
					totalUSD = totalUSD.add(DecimalUtil.avoidNull(detail.getActualAmountUSD()));
				}
			}
			// JPY・USD以外
			if (!detail.getActualCurCode().equals(JPY) && !detail.getActualCurCode().equals(USD)) {
				// For any other currency, the row adds to the key currency's total using the
				// posted JPY or USD column, with null handled by DecimalUtil.avoidNull. The base
				// amounts computed in getDetail are not used here.
				if (keyCurrency.getCode().equals(JPY)) {
					totalJPY = totalJPY.add(DecimalUtil.avoidNull(detail.getActualAmountJPY()));
				} else {
					totalUSD = totalUSD.add(DecimalUtil.avoidNull(detail.getActualAmountUSD()));
				}
			}

			// キー情報を保存
			companyCode = Util.avoidNull(rs.getString("KAI_CODE"));
			shipCostKbn = Util.avoidNull(rs.getString("SC_KBN"));
			ownerCompanyCode = Util.avoidNull(rs.getString("OWN_CODE"));
			vesselCode = Util.avoidNull(rs.getString("VESSEL_CODE"));

		}

		// 最後のヘッダーにフッターを登録
		if (!isFirst) {
			// The last sheet's footer is written after the loop; with no rows, isFirst stays true
			// and the book has no sheets.
			book.getLastSheet().setFooter(getFooter(totalJPY, totalUSD));
		}

		return book;
	}

	/**
	 * フッター情報設定
	 * 
	 * @param totalJPY JPY合計
	 * @param totalUSD USD合計
	 * @return フッター情報
	 */
	protected ShipExpensesFooter getFooter(BigDecimal totalJPY, BigDecimal totalUSD) {

		// Wraps the two accumulated totals for the sheet just finished.
		ShipExpensesFooter footer = new ShipExpensesFooter();
		footer.setActTotalJPY(totalJPY);
		footer.setActTotalUSD(totalUSD);
		return footer;
	}

	/**
	 * ヘッダー情報設定
	 * 
	 * @param condition 検索条件
	 * @param rs 結果セット
	 * @return ヘッダー情報
	 * @throws Exception 全て例外
	 */
	protected ShipExpensesHeader getHeader(ShipExpensesGetterCondition condition, ResultSet rs) throws Exception {

		ShipExpensesHeader header = new ShipExpensesHeader();
		header.setCompanyCode(rs.getString("KAI_CODE"));
		// The due-date range is copied from the search condition, not from the row.
		header.setDueDateFrom(condition.getDueDateFrom());
		header.setDueDateTo(condition.getDueDateTo());
		header.setOwnerCompanyCode(rs.getString("OWN_CODE"));
		header.setOwnerCompanyName(rs.getString("OWN_NAME"));
		header.setScKbn(rs.getString("SC_KBN"));
		header.setVesselCode(rs.getString("VESSEL_CODE"));
		header.setVesselName(rs.getString("VESSEL_NAME"));
		return header;
	}

	/**
	 * 明細情報設定
	 * 
	 * @param rs 結果セット
	 * @return 明細情報
	 * @throws Exception 全て例外
	 */
	protected ShipExpensesDetail getDetail(ResultSet rs) throws Exception {

		// Copies the row's columns first, then derives the USD and JPY equivalents of the actual
		// amount from them.
		ShipExpensesDetail detail = new ShipExpensesDetail();
		detail.setRefNo(rs.getString("REFNO"));
		detail.setOrderNo(rs.getString("ORDER_NO"));
		detail.setSeqNo(rs.getInt("SEQ_NO"));
		detail.setCode(rs.getString("SC_ITEM_GRP_CODE"));
		detail.setSubCode(rs.getString("SC_ITEM_CODE"));
		detail.setItemGroupName(rs.getString("COST_ITEM_GRP_NAMES"));
		detail.setItemName(rs.getString("SHIP_COST_ITEM_NAMES"));
		detail.setOrderDetail(rs.getString("ORDER_DETAIL"));
		detail.setOrderDate(rs.getDate("ORDER_DATE"));
		detail.setOrderCompanyName(rs.getString("HTY_NAME"));
		detail.setEstimateCurCode(rs.getString("EST_CUR_CODE"));
		detail.setEstimateAmount(rs.getBigDecimal("EST_AMOUNT"));
		detail.setSupplyDate(rs.getDate("SUPPLY_DATE"));
		detail.setSupplyPort(rs.getString("SUPPLY_PORT"));
		detail.setActualCurCode(rs.getString("ACT_CUR_CODE"));
		detail.setActualAmount(rs.getBigDecimal("ACT_AMOUNT"));
		detail.setActualAmountJPY(rs.getBigDecimal("JPY_ACT_AMOUNT"));// 請求前はnull
		detail.setActualAmountUSD(rs.getBigDecimal("USD_ACT_AMOUNT"));// 請求前はnull
		detail.setDueDate(rs.getDate("PAYMENT_DATE"));
		detail.setActualPayDate(rs.getDate("ACTUAL_PAYDAY"));
		detail.setOdKbn(rs.getString("OD_KBN"));
		detail.setSihaCompanyCode(rs.getString("SIHA_CODE"));
		detail.setSihaCompanyName(rs.getString("SIHA_NAME"));
		detail.setStatus(rs.getString("STATUS_KBN"));
		// 以下2項目は請求前判断用
		detail.setSlipDate(rs.getDate("DEN_DATE"));
		detail.setSlipNo(rs.getString("DEN_NO"));
		detail.setExRate(rs.getBigDecimal("CUR_RATE"));
		// Under JDBC, getInt returns 0 for SQL NULL, so a missing currency master gives 0 decimal
		// places.
		detail.setEstDecPoint(rs.getInt("EST_DEC_KETA"));
		detail.setActDecPoint(rs.getInt("ACT_DEC_KETA"));
		detail.setRfAttachments(rs.getInt("REF_ATTACH"));
		detail.setOdAttachments(rs.getInt("ODR_ATTACH"));

		String curCode = rs.getString("ACT_CUR_CODE");
		// The base date is used only when a rate has to be fetched in Java, either as a fallback
		// or for a cross rate.
		Date baseDate = getBaseDate(detail);

		// レート取得
		BigDecimal rate = rs.getBigDecimal("CUR_RATE");
		// A null rate from the query is replaced by a lookup to the key currency on the base date.
		if (rate == null) {
			rate = getCrossRate(baseDate, curCode, keyCurrency.getCode());
		}
		BigDecimal amount = detail.getActualAmount();
		BigDecimal actJPY = DecimalUtil.avoidNull(rs.getBigDecimal("JPY_ACT_AMOUNT"));
		BigDecimal actUSD = DecimalUtil.avoidNull(rs.getBigDecimal("USD_ACT_AMOUNT"));

		// These digit counts round conversions into a non-key currency; conversions into the key
		// currency use the key currency's own digits.
		int decPointJPY = getCompany().getJPY().getDecimalPoint();
		int decPointUSD = getCompany().getUSD().getDecimalPoint();

		// 実際取引通貨がUSD(JPY)以外の場合、実績金額をクロスレートで換算した値とする

		BigDecimal baseAmountUSD = actUSD;// USD換算金額
		BigDecimal baseAmountJPY = actJPY;// JPY換算金額

		// For a USD row, baseAmountUSD keeps the posted USD value. Otherwise the actual amount is
		// converted, reusing the row rate only when USD is the key currency. Example: key JPY and
		// actual EUR gives a fresh EUR-to-USD rate, and the conversion goes through the
		// four-argument convertCross.
		if (!Util.equals(USD, curCode)) {
			BigDecimal crossRate = null;
			if (Util.equals(USD, keyCurrency.getCode())) {
				crossRate = rate;
			}
			// A zero rate is treated like a missing one and triggers a lookup.
			if (DecimalUtil.isNullOrZero(crossRate)) {
				// 実際取引通貨とUSDの間のレートを取得するよ
				crossRate = getCrossRate(baseDate, curCode, USD);
			}
			baseAmountUSD = convertCross(amount, crossRate, curCode, USD, decPointUSD);
		}

		// This mirrors the USD step. With key JPY and actual EUR, the row rate is reused, and the
		// conversion goes to the key currency through convertToBase.
		if (!Util.equals(JPY, curCode)) {
			BigDecimal crossRate = null;
			if (Util.equals(JPY, keyCurrency.getCode())) {
				crossRate = rate;
			}
			if (DecimalUtil.isNullOrZero(crossRate)) {
				// 実際取引通貨とJPYの間のレートを取得するよ
				crossRate = getCrossRate(baseDate, curCode, JPY);
			}
			baseAmountJPY = convertCross(amount, crossRate, curCode, JPY, decPointJPY);
		}

		detail.setBaseAmountUSD(baseAmountUSD);
		detail.setBaseAmountJPY(baseAmountJPY);

		return detail;
	}

	/**
	 * レート取得の基準日
	 * 
	 * @param d 明細情報
	 * @return 基準日
	 */
	protected Date getBaseDate(ShipExpensesDetail d) {

		// Later checks overwrite earlier ones, so precedence runs slip date, actual pay date, due
		// date, order date, supply date, then now. Example: a row with only supply and due dates
		// uses the due date.
		Date date = getNow();
		if (!Util.isNullOrEmpty(d.getSupplyDate())) {
			date = d.getSupplyDate();
		}
		if (!Util.isNullOrEmpty(d.getOrderDate())) {
			date = d.getOrderDate();
		}
		if (!Util.isNullOrEmpty(d.getDueDate())) {
			date = d.getDueDate();
		}
		if (!Util.isNullOrEmpty(d.getActualPayDate())) {
			date = d.getActualPayDate();
		}
		if (!Util.isNullOrEmpty(d.getSlipDate())) {
			date = d.getSlipDate();
		}

		return date;

	}

	/**
	 * Key通貨へのレート取得
	 * 
	 * @param baseDate 基準日
	 * @param fromCurCode 通貨
	 * @return Key通貨へのレート
	 * @throws TException
	 */
	protected BigDecimal getBaseRate(Date baseDate, String fromCurCode) throws TException {

		// Delegates to getCrossRate with the key currency as the target, so results share the same
		// cache.
		String toCurCode = keyCurrency.getCode();
		return getCrossRate(baseDate, fromCurCode, toCurCode);
	}

	/**
	 * 為替レート取得
	 * 
	 * @param baseDate 基準日
	 * @param fromCurCode 元通貨
	 * @param toCurCode 先通貨
	 * @return 為替レート（元通貨→先通貨）
	 * @throws TException
	 */
	protected BigDecimal getCrossRate(Date baseDate, String fromCurCode, String toCurCode) throws TException {

		// 通貨コードなければ
		if (Util.isNullOrEmpty(fromCurCode) || Util.isNullOrEmpty(toCurCode)) {
			// Without both codes no rate can be looked up; the null that results is treated like
			// zero by the conversion callers.
			return null;
		}

		// 同じ通貨コードなら
		if (fromCurCode.equals(toCurCode)) {
			// Identical currencies give 1 even when no base date is known.
			return BigDecimal.ONE;
		}

		// 基準日未設定なら
		if (baseDate == null) {
			return null;
		}

		RateManager rateManager = (RateManager) this.getComponent(RateManager.class);

		BigDecimal rate = null;

		// キャッシュ
		StringBuilder key = new StringBuilder();
		// The key joins the date formatted by RYMD, which drops the time, with both codes
		// separated by "<>", so rows sharing a day and currency pair hit one cached entry.
		key.append(RYMD(baseDate));
		key.append("<>");
		key.append(Util.avoidNull(fromCurCode));
		key.append("<>");
		key.append(Util.avoidNull(toCurCode));

		// The map lives on the instance and is never cleared here, so cached rates persist across
		// repeated get calls on the same object.
		if (rateMap == null) {
			rateMap = new HashMap<String, BigDecimal>();
		}

		// containsKey is used rather than a null check, so a null rate is cached too and is not
		// fetched again.
		if (rateMap.containsKey(key.toString())) {
			rate = rateMap.get(key.toString());
		} else {

			// Rates into the key currency use the manager's direct rate; other pairs use its cross
			// rate.
			if (Util.equals(keyCurrency.getCode(), toCurCode)) {
				rate = rateManager.getRate(fromCurCode, baseDate);
			} else {
				rate = rateManager.getCrossRate(fromCurCode, toCurCode, baseDate);
			}
			rateMap.put(key.toString(), rate);
		}

		return rate;
	}

	/**
	 * 通貨情報再生成
	 * 
	 * @param code 通貨コード
	 * @return Currencyクラス
	 * @throws TException
	 */
	protected Currency getCurrency(String code) throws TException {

		// Looks up the currency by company code and code and returns the first match, or null for
		// an empty code or no match.
		if (Util.isNullOrEmpty(code)) {
			return null;
		}

		CurrencySearchCondition param = new CurrencySearchCondition();
		param.setCompanyCode(getCompanyCode());
		param.setCode(code);

		// 対応マネージャ
		CurrencyManager manager = (CurrencyManager) this.getComponent(CurrencyManager.class);

		List<Currency> list = manager.get(param);

		if (list == null || list.isEmpty()) {
			return null;
		}

		return list.get(0);

	}

	/**
	 * 外貨→基本通貨ConvertToBase
	 * 
	 * @param foreignAmount 金額(外貨)
	 * @param rate 為替
	 * @param currency 通貨
	 * @return 金額(外貨→基本通貨変換) 基本通貨
	 */
	protected BigDecimal convertToBase(BigDecimal foreignAmount, BigDecimal rate, Currency currency) {

		// A missing rate or amount gives null, while a zero rate or amount gives zero; only
		// nonzero pairs reach the calculator.
		if (rate == null) {
			return null;
		}
		if (foreignAmount == null) {
			return null;
		}

		if (DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}

		if (DecimalUtil.isNullOrZero(foreignAmount)) {
			return BigDecimal.ZERO;
		}

		AccountConfig conf = getCompany().getAccountConfig();

		// パラメータ
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();

		param.setExchangeFraction(conf.getExchangeFraction());

		param.setConvertType(conf.getConvertType());

		// 基本通貨の設定
		param.setDigit(keyCurrency.getDecimalPoint());

		param.setForeignAmount(foreignAmount);
		param.setRate(rate);
		// The source currency's rate power is passed so the calculator can apply the rate's
		// scaling.
		param.setRatePow(currency.getRatePow());

		// 為替金額計算
		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * クロスレート変換
	 * 
	 * @param foreignAmount 金額(外貨)
	 * @param crossRate クロスレート
	 * @param fromCurrencyCode 外貨の通貨コード
	 * @param toCurrencyCode 基本外貨の通貨コード
	 * @param toDigits 変換後の通貨の小数点以下桁数
	 * @return 金額(外貨→基本通貨変換) 基本通貨
	 * @throws TException
	 */
	protected BigDecimal convertCross(BigDecimal foreignAmount, BigDecimal crossRate, String fromCurrencyCode,
		String toCurrencyCode, int toDigits) throws TException {

		if (Util.isNullOrEmpty(fromCurrencyCode)) {
			return null;
		}

		if (Util.isNullOrEmpty(toCurrencyCode)) {
			return null;
		}

		// A same-currency conversion returns the amount unchanged, with no rounding.
		if (Util.equals(fromCurrencyCode, toCurrencyCode)) {
			return foreignAmount;
		}

		// KEY通貨に換算するばあい
		if (Util.equals(toCurrencyCode, keyCurrency.getCode())) {
			// Conversion into the key currency goes through the calculator with the source
			// currency's master data; any other target uses the direct arithmetic overload.
			Currency fromCur = getCurrency(fromCurrencyCode);
			return convertToBase(foreignAmount, crossRate, fromCur);
		} else {
			return convertCross(foreignAmount, crossRate, fromCurrencyCode, toDigits);
		}
	}

	/**
	 * クロスレート変換
	 * 
	 * @param foreignAmount 金額(外貨)
	 * @param crossRate クロスレート
	 * @param fromCurrencyCode 外貨の通貨コード
	 * @param toDigits 変換後の通貨の小数点以下桁数
	 * @return 金額(外貨→基本通貨変換) 基本通貨
	 */
	protected BigDecimal convertCross(BigDecimal foreignAmount, BigDecimal crossRate, String fromCurrencyCode, int toDigits) {

		// Null rate or amount gives null, zero gives zero, and a missing source code also gives
		// zero.
		if (crossRate == null) {
			return null;
		}
		if (foreignAmount == null) {
			return null;
		}

		if (DecimalUtil.isNullOrZero(crossRate)) {
			return BigDecimal.ZERO;
		}

		if (DecimalUtil.isNullOrZero(foreignAmount)) {
			return BigDecimal.ZERO;
		}

		if (Util.isNullOrEmpty(fromCurrencyCode)) {
			return BigDecimal.ZERO;
		}

		AccountConfig conf = getCompany().getAccountConfig();

		// 換算の算術演算子(乗算/除算)
		ConvertType convertType = conf.getConvertType();

		// クロスレートの場合は会社設定の換算方法を反転して計算する
		if (ConvertType.MULTIPLICATION == convertType) {
			// Example: a company set to multiply divides here, so 1000 at a rate of 150 with 2
			// digits and ROUND_OFF gives 6.67. A company set to divide multiplies instead, so 100
			// at 1.1 gives 110.0 before rounding.
			convertType = ConvertType.DIVIDE;
		} else {
			convertType = ConvertType.MULTIPLICATION;
		}

		BigDecimal toForeignAmount = null;
		if (convertType == ConvertType.MULTIPLICATION) {
			// The product is rounded to toDigits per the company's fraction setting through
			// DecimalUtil; an unlisted setting returns it unrounded.
			toForeignAmount = foreignAmount.multiply(crossRate);

			// 設定通り
			switch (conf.getExchangeFraction()) {
				case TRUNCATE:
					return DecimalUtil.truncateNum(toForeignAmount, toDigits);
				case ROUND_UP:
					// 切上
					return DecimalUtil.ceilingNum(toForeignAmount, toDigits);
				case ROUND_OFF:
					// 四捨五入
					return DecimalUtil.roundNum(toForeignAmount, toDigits);
				default:
					// 端数処理なし
					return toForeignAmount;
			}

		} else {
			// 除算は絶対値で計算し、符号は最後に戻す
			toForeignAmount = foreignAmount.abs();

			switch (conf.getExchangeFraction()) {
				case TRUNCATE:
					// Because the absolute value is divided, FLOOR and CEILING act symmetrically
					// on negatives. Example: -1000 at 150 with TRUNCATE gives 6.66, negated to
					// -6.66 rather than -6.67.
					toForeignAmount = toForeignAmount.divide(crossRate, toDigits, RoundingMode.FLOOR);
					break;
				case ROUND_UP:
					toForeignAmount = toForeignAmount.divide(crossRate, toDigits, RoundingMode.CEILING);
					break;
				default:
					// Any setting other than truncate or round-up, ROUND_OFF included, divides
					// with HALF_UP.
					toForeignAmount = toForeignAmount.divide(crossRate, toDigits, RoundingMode.HALF_UP);
					break;
			}

			// 元がマイナスの場合は結果金額もマイナス
			return foreignAmount.signum() == -1 ? toForeignAmount.negate() : toForeignAmount;
		}
	}

	/**
	 * 年月日フォーマット
	 * 
	 * @param dt 日付
	 * @return 年月日文字列
	 */
	protected String RYMD(Date dt) {

		// Type 3 gives the date-only string used in rate cache keys.
		return RDate(dt, 3);

	}

	/**
	 * 日付より文字列の取得
	 * 
	 * @param dt 日付
	 * @param type type=5：年月日時分 type=3：年月日 その他：空文字
	 * @return 文字列
	 */
	protected String RDate(Date dt, int type) {

		// Only types 5 and 3 produce text; any other type returns an empty string.
		if (type == 5) {
			return DateUtil.toYMDHMString(dt);
		} else if (type == 3) {
			return DateUtil.toYMDString(dt);
		} else {
			return "";
		}
	}
}

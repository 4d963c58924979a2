package jp.co.zaltefen.trans2.tc.model.settlement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.parts.SlipNoCreator;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR;

/**
 * 清算伝票Dao実装
 */
public class SettlementSlipDaoImpl extends TModel implements SettlementSlipDao {

	/**
	 * 清算伝票のヘッダ一覧を取得
	 * 
	 * @param condition
	 * @return ヘッダ一覧
	 * @throws TException
	 */
	@Override
	public List<TC_HDR> getHdrDataList(SettlementSlipCondition condition) throws TException {

		// The connection is closed in finally on every path, whether the query succeeds or fails.
		Connection conn = DBUtil.getConnection();
		List<TC_HDR> hdrList = new ArrayList<TC_HDR>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add(" SELECT  hdr.* ");
			sql.add("        ,vsl.VESSEL_NAME_S    AS VESSEL_NAME ");
			sql.add("        ,NVL(cur.DEC_KETA, 0) AS DEC_KETA ");
			// These NULL columns give this query the same columns as getTcHdrList, so
			// mappingTC_HDR can read both result sets.
			sql.add("        ,NULL                 AS E_VOUCHER_NO ");
			sql.add("        ,NULL                 AS SWK_TJK_CODE ");
			sql.add(" FROM TC_HDR hdr ");
			sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
			sql.add("   ON vsl.KAI_CODE    = hdr.KAI_CODE ");
			sql.add("  AND vsl.VESSEL_CODE = hdr.VESSEL_CODE ");
			sql.add(" LEFT JOIN CUR_MST cur ");
			sql.add("   ON cur.KAI_CODE = hdr.KAI_CODE ");
			sql.add("  AND cur.CUR_CODE = hdr.CUR_CODE ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(getWhereSql(condition));

			// 未割当、または指定伝票に割当済のもの
			sql.add(" AND ( ");
			// 未割当
			sql.add("   (     hdr.S_KAI_CODE     IS NULL ");
			sql.add("     AND hdr.S_VOUCHER_DATE IS NULL ");
			sql.add("     AND hdr.S_VOUCHER_NO   IS NULL ");
			sql.add("   ) ");

			// Without a slip number, only unassigned headers are listed. With one, headers already
			// assigned to that slip are listed as well, so they can be edited again.
			if (!Util.isNullOrEmpty(condition.getDenNo())) {
				// 指定伝票に割当済のものも表示
				sql.add("   OR ( ");
				sql.add("     hdr.S_VOUCHER_NO = ?", condition.getDenNo());
				sql.add("      ) ");
			}

			sql.add("   ) ");

			sql.add(" ORDER BY ");
			sql.add("    hdr.KAI_CODE ");
			sql.add("  , hdr.VOUCHER_DATE ");
			sql.add("  , hdr.VOUCHER_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				hdrList.add(mappingTC_HDR(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return hdrList;

		} catch (TException e) {
			// A TException is rethrown as it is, so it is not wrapped a second time by the general
			// handler below.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 伝票マスタのヘッダ一覧を取得
	 * 
	 * @param condition 検索条件
	 * @return ヘッダ一覧
	 * @throws TException
	 */
	@Override
	public List<TC_HDR> getTcHdrList(SettlementSlipCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<TC_HDR> hdrList = new ArrayList<TC_HDR>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add(" SELECT  hdr.* ");
			sql.add("        ,vsl.VESSEL_NAME_S    AS VESSEL_NAME ");
			sql.add("        ,NVL(cur.DEC_KETA, 0) AS DEC_KETA ");
			sql.add("        ,ehdr.VOUCHER_NO      AS E_VOUCHER_NO ");
			sql.add("        ,NULL                 AS SWK_TJK_CODE ");
			sql.add(" FROM TC_HDR hdr ");

			// Only settlement headers are inner-joined to the journal headers, so a settlement
			// header with no matching row in the GL, AR or AP header tables is dropped from the
			// list. A header matched in more than one of those tables appears once per match,
			// because UNION ALL keeps every row.
			if (TCSlipType.SETTLEMENT == condition.getTcSlipType()) {
				// 清算の場合のみ、仕訳ヘッダと結合
				sql.add(" INNER JOIN ");
				sql.add("  ( ");
				sql.add(getSqlSlipHeader(condition, "GL_SWK_HDR"));
				sql.add("     UNION ALL ");
				sql.add(getSqlSlipHeader(condition, "AR_SWK_HDR"));
				sql.add("     UNION ALL ");
				sql.add(getSqlSlipHeader(condition, "AP_SWK_HDR"));
				sql.add("  ) den ");
				sql.add("   ON hdr.KAI_CODE     = den.KAI_CODE ");
				sql.add("  AND hdr.VOUCHER_DATE = den.SWK_DEN_DATE ");
				sql.add("  AND hdr.VOUCHER_NO   = den.SWK_DEN_NO ");
			}

			sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
			sql.add("   ON vsl.KAI_CODE    = hdr.KAI_CODE ");
			sql.add("  AND vsl.VESSEL_CODE = hdr.VESSEL_CODE ");
			sql.add(" LEFT JOIN CUR_MST cur ");
			sql.add("   ON cur.KAI_CODE = hdr.KAI_CODE ");
			sql.add("  AND cur.CUR_CODE = hdr.CUR_CODE ");
			// Each header that names this one as its S_VOUCHER_NO adds a row, so this header
			// repeats once per assigned header. With none, it appears once with E_VOUCHER_NO null.
			sql.add(" LEFT OUTER JOIN TC_HDR ehdr ");
			sql.add("   ON ehdr.KAI_CODE     = hdr.KAI_CODE ");
			sql.add("  AND ehdr.S_VOUCHER_NO = hdr.VOUCHER_NO ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(getWhereSql(condition));

			// 見積で割当済を除外する場合
			if (condition.isExcludeHaita() && TCSlipType.ESTIMATED == condition.getTcSlipType()) {
				sql.add(" AND hdr.S_KAI_CODE     IS NULL ");
				sql.add(" AND hdr.S_VOUCHER_DATE IS NULL ");
				sql.add(" AND hdr.S_VOUCHER_NO   IS NULL ");
			}

			// 伝票区分リスト
			if (TCSlipType.SETTLEMENT == condition.getTcSlipType() && !Util.isNullOrEmpty(condition.getUpdKbnList())) {
				sql.add(" AND den.SWK_UPD_KBN IN ").addIntInStatement(condition.getUpdKbnList()).add("");
			}

			sql.add(" ORDER BY ");
			sql.add("    hdr.KAI_CODE ");
			sql.add("  , hdr.VOUCHER_DATE ");
			sql.add("  , hdr.VOUCHER_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				hdrList.add(mappingTC_HDR(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return hdrList;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 伝票マスタのヘッダ一覧抽出条件(WHERE句)を作成
	 * 
	 * @param condition 検索条件
	 * @return WHERE句
	 */
	protected SQLCreator getWhereSql(SettlementSlipCondition condition) {
		// The fragment refers to the hdr and vsl aliases, so every caller must join CM_VESSEL_MST
		// as vsl. Every part begins with AND, so it must follow a WHERE clause such as "WHERE 1 =
		// 1".
		SQLCreator sql = new SQLCreator();

		// 会社コード
		if (Util.isNullOrEmpty(condition.getCompanyCode()) == false) {
			sql.add(" AND hdr.KAI_CODE = ?", condition.getCompanyCode());
		}

		// 伝票日付
		if (Util.isNullOrEmpty(condition.getVoucherDate()) == false) {
			sql.add(" AND hdr.VOUCHER_DATE = ?", condition.getVoucherDate());
		}

		// 伝票日付(From)
		if (Util.isNullOrEmpty(condition.getVoucherDateFrom()) == false) {
			sql.add(" AND hdr.VOUCHER_DATE >= ?", condition.getVoucherDateFrom());
		}

		// 伝票日付(To)
		if (Util.isNullOrEmpty(condition.getVoucherDateTo()) == false) {
			sql.add(" AND hdr.VOUCHER_DATE <= ?", condition.getVoucherDateTo());
		}

		// 伝票番号
		if (Util.isNullOrEmpty(condition.getVoucherNo()) == false) {
			sql.addLikeFront(" AND hdr.VOUCHER_NO ?", condition.getVoucherNo());
		}

		// 傭船者
		if (Util.isNullOrEmpty(condition.getChartererCode()) == false) {
			sql.addLikeFront(" AND hdr.CHARTERER_CODE ?", condition.getChartererCode());
		}

		// 船コード
		if (Util.isNullOrEmpty(condition.getVesselCode()) == false) {
			sql.addLikeFront(" AND hdr.VESSEL_CODE ?", condition.getVesselCode());
		}

		// 船名
		if (Util.isNullOrEmpty(condition.getVesselName()) == false) {
			sql.addNLikeAmbi(" AND vsl.VESSEL_NAME ?", condition.getVesselName());
		}

		// 契約日付
		if (Util.isNullOrEmpty(condition.getContractDate()) == false) {
			sql.add(" AND hdr.CP_DATE = ?", condition.getContractDate());
		}

		// 契約日付(From)
		if (Util.isNullOrEmpty(condition.getContractDateFrom()) == false) {
			sql.add(" AND hdr.CP_DATE >= ?", condition.getContractDateFrom());
		}

		// 契約日付(To)
		if (Util.isNullOrEmpty(condition.getContractDateTo()) == false) {
			sql.add(" AND hdr.CP_DATE <= ?", condition.getContractDateTo());
		}

		// 引渡日付
		if (Util.isNullOrEmpty(condition.getDeliveryDate()) == false) {
			sql.adt(" AND hdr.DEL_DATE = ?", condition.getDeliveryDate());
		}

		// 引渡日付(From)
		if (Util.isNullOrEmpty(condition.getDeliveryDateFrom()) == false) {
			sql.adt(" AND hdr.DEL_DATE >= ?", condition.getDeliveryDateFrom());
		}

		// 引渡日付(To)
		if (Util.isNullOrEmpty(condition.getDeliveryDateTo()) == false) {
			sql.adt(" AND hdr.DEL_DATE <= ?", condition.getDeliveryDateTo());
		}

		// 支払日付
		if (Util.isNullOrEmpty(condition.getPayDate()) == false) {
			sql.add(" AND hdr.PAY_DATE = ?", condition.getPayDate());
		}

		// 支払日付(From)
		if (Util.isNullOrEmpty(condition.getPayDateFrom()) == false) {
			sql.add(" AND hdr.PAY_DATE >= ?", condition.getPayDateFrom());
		}

		// 支払日付(To)
		if (Util.isNullOrEmpty(condition.getPayDateTo()) == false) {
			sql.add(" AND hdr.PAY_DATE <= ?", condition.getPayDateTo());
		}

		// 伝票摘要
		if (Util.isNullOrEmpty(condition.getRemark()) == false) {
			sql.addNLikeAmbi(" AND hdr.REMARK ?", condition.getRemark());
		}

		// 船費区分
		sql.add(" AND hdr.BR_KBN = ?", condition.getVesselFeeType().value);
		// 清算見積区分
		sql.add(" AND hdr.SA_KBN = ?", condition.getTcSlipType().value);

		return sql;
	}

	/**
	 * 指定の仕訳ヘッダテーブルから伝票ヘッダを取得するSQL文を作成する
	 * 
	 * @return 伝票ヘッダ取得SQL文
	 * @param condition
	 * @param hdrTbl
	 */
	protected String getSqlSlipHeader(SettlementSlipCondition condition, String hdrTbl) {
		SQLCreator sql = new SQLCreator();

		// The columns and their order must match across the GL, AR and AP branches so that UNION
		// ALL can combine them.
		sql.add("     SELECT ");
		sql.add("       KAI_CODE ");
		sql.add("     , SWK_DEN_DATE ");
		sql.add("     , SWK_DEN_NO ");
		sql.add("     , SWK_UPD_KBN ");
		sql.add("     , SWK_SYS_KBN ");
		sql.add("     , SWK_DEN_SYU ");
		// hdrTbl is joined into the SQL text, not bound as a value, so it must be a table name.
		// The three callers here pass only GL_SWK_HDR, AR_SWK_HDR and AP_SWK_HDR.
		sql.add("     FROM " + hdrTbl);
		sql.add("     WHERE 1 = 1 ");

		// 会社コード
		if (Util.isNullOrEmpty(condition.getCompanyCode()) == false) {
			sql.add("     AND KAI_CODE = ?", condition.getCompanyCode());
		}

		// 伝票の割当済は排除する
		if (condition.isExcludeHaita()) {
			sql.add("     AND SWK_SHR_KBN = ?", 0);
		}

		// 伝票種別がリストが存在する場合
		if (condition.getSlipTypeList() != null && condition.getSlipTypeList().size() > 0) {
			sql.add("     AND SWK_DEN_SYU IN ?", condition.getSlipTypeCodeList());
		}

		// 伝票区分リスト
		if (condition.getUpdKbnList() != null && condition.getUpdKbnList().size() > 0) {
			sql.add("     AND SWK_UPD_KBN IN ").addIntInStatement(condition.getUpdKbnList()).add("");
		}

		// This adjustment filter is applied whatever the condition holds.
		sql.add("     AND SWK_ADJ_KBN IN (0, 1) ");
		return sql.toSQL();
	}

	/**
	 * 伝票マスタの指定伝票のロックを調べる
	 * 
	 * @param condition 検索条件
	 * @throws TException ロックされている時
	 */
	protected void isLock(SettlementSlipCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT SHR_KBN ");
			sql.add(" FROM TC_HDR ");
			sql.add(" WHERE 1 = 1 ");
			// 会社コード
			sql.add(" AND   KAI_CODE   = ? ", condition.getCompanyCode());
			// 伝票番号
			sql.add(" AND   VOUCHER_NO = ? ", condition.getVoucherNo());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Any matching row with SHR_KBN 1 counts as locked. If no row matches, the method
			// returns normally.
			while (rs.next()) {
				int hdrShrKbn = rs.getInt("SHR_KBN");

				if (hdrShrKbn == 1) {
					// ロック中
					throw new TException("W00123");
				}
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 債権残高マスタの取得
	 * 
	 * @param param
	 * @return 債権残高マスタ
	 */
	public AR_ZAN getArZan(BalanceCondition param) {

		Connection conn = null;
		AR_ZAN zan = null;

		try {

			conn = DBUtil.getConnection();

			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT \t\t");
			sql.add(" \tzan.* \t\t");
			sql.add(" FROM VW_AR_ZAN zan ");
			sql.add(" WHERE zan.ZAN_KAICODE = ? ", param.getCompanyCode());
			sql.add("   AND zan.ZAN_K_DENNO = ? ", param.getEraseSlipNo());
			sql.add("   AND zan.ZAN_K_GYONO = ? ", param.getEraseSlipLineNo());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Only the first matching row is mapped; with no row the result is null. Exceptions
			// are rethrown as the unchecked TRuntimeException, so callers are not forced to handle
			// them.
			zan = mappingArZan(rs);

		} catch (Exception e) {
			throw new TRuntimeException(e);
		} finally {
			DBUtil.close(conn);
		}

		return zan;
	}

	/**
	 * 債務残高マスタの取得
	 * 
	 * @param param
	 * @return 債務残高マスタ
	 */
	public AP_ZAN getApZan(BalanceCondition param) {

		Connection conn = null;
		AP_ZAN zan = null;

		try {

			conn = DBUtil.getConnection();

			SQLCreator sql = new SQLCreator();
			sql.add("SELECT \t\t");
			sql.add(" \tzan.* \t\t");
			sql.add("FROM \t\t\t");
			sql.add(" VW_AP_ZAN zan ");
			sql.add("WHERE zan.ZAN_KAICODE = ? ", param.getCompanyCode());
			// This is matched by company and payment slip number only, without a line number, so
			// with several lines only the first row returned is used.
			sql.add("  AND ZAN_SIHA_DEN_NO = ? ", param.getEraseSlipNo());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			zan = mappingApZan(rs);

		} catch (Exception e) {
			throw new TRuntimeException(e);
		} finally {
			DBUtil.close(conn);
		}

		return zan;
	}

	/**
	 * 債権残高マスタへのマッピング
	 * 
	 * @param rs
	 * @return 債権残高マスタ
	 * @throws SQLException
	 */
	protected AR_ZAN mappingArZan(ResultSet rs) throws SQLException {
		AR_ZAN zanEntity = null;

		// This advances the cursor itself, so rs must not have been read before this call. The
		// view's column names differ from the entity properties, for example ZAN_S_DENDATE goes to
		// ZAN_SEI_DEN_DATE.
		if (rs.next()) {
			zanEntity = new AR_ZAN();
			zanEntity.setKAI_CODE(rs.getString("ZAN_KAICODE"));
			zanEntity.setZAN_TRI_CODE(rs.getString("ZAN_TRI_CODE"));
			zanEntity.setZAN_SEI_DEN_DATE(rs.getDate("ZAN_S_DENDATE"));
			zanEntity.setZAN_SEI_DEN_NO(rs.getString("ZAN_S_DENNO"));
			zanEntity.setZAN_SEI_GYO_NO(rs.getInt("ZAN_S_GYONO"));
			zanEntity.setZAN_SEI_NO(rs.getString("ZAN_SEI_NO"));
			zanEntity.setZAN_KMK_CODE(rs.getString("ZAN_KMKCODE"));
			zanEntity.setZAN_HKM_CODE(rs.getString("ZAN_HKMCODE"));
			zanEntity.setZAN_UKM_CODE(rs.getString("ZAN_UKMCODE"));
			zanEntity.setZAN_AR_DATE(rs.getDate("ZAN_AR_DATE"));
			zanEntity.setZAN_CUR_CODE(rs.getString("ZAN_CUR_CODE"));
			zanEntity.setZAN_CUR_RATE(rs.getBigDecimal("ZAN_CUR_RATE"));
			zanEntity.setZAN_DEP_CODE(rs.getString("ZAN_DEPCODE"));
		}

		return zanEntity;
	}

	/**
	 * 債務残高マスタへのマッピング
	 * 
	 * @param rs
	 * @return 債務残高マスタ
	 * @throws SQLException
	 */
	protected AP_ZAN mappingApZan(ResultSet rs) throws SQLException {
		AP_ZAN zanEntity = null;

		if (rs.next()) {
			zanEntity = new AP_ZAN();
			zanEntity.setKAI_CODE(rs.getString("ZAN_KAICODE"));
			zanEntity.setZAN_SIHA_CODE(rs.getString("ZAN_SIHA_CODE"));
			zanEntity.setZAN_DEN_DATE(rs.getDate("ZAN_DEN_DATE"));
			zanEntity.setZAN_DEN_NO(rs.getString("ZAN_DEN_NO"));
			zanEntity.setZAN_GYO_NO(rs.getInt("ZAN_GYO_NO"));
			zanEntity.setZAN_SEI_NO(rs.getString("ZAN_SEI_NO"));
			zanEntity.setZAN_KMK_CODE(rs.getString("ZAN_KMK_CODE"));
			zanEntity.setZAN_HKM_CODE(rs.getString("ZAN_HKM_CODE"));
			zanEntity.setZAN_UKM_CODE(rs.getString("ZAN_UKM_CODE"));
			zanEntity.setZAN_SIHA_DATE(rs.getDate("ZAN_SIHA_DATE"));
			zanEntity.setZAN_CUR_CODE(rs.getString("ZAN_CUR_CODE"));
			zanEntity.setZAN_CUR_RATE(rs.getBigDecimal("ZAN_CUR_RATE"));
			zanEntity.setZAN_DEP_CODE(rs.getString("ZAN_DEP_CODE"));
		}

		return zanEntity;
	}

	/**
	 * 伝票Noを取得
	 * 
	 * @param companyCode 会社コード
	 * @param systemDiv システム区分
	 * @param slipDate 伝票日付
	 * @param slipTypeCode 伝票種別
	 * @return 伝票No
	 */
	protected String getSlipNo(String companyCode, String systemDiv, Date slipDate, String slipTypeCode) {

		SlipNoCreator creator = (SlipNoCreator) getComponent(SlipNoCreator.class);

		Slip slip = new Slip();
		SWK_HDR header = slip.getHeader();

		header.setKAI_CODE(companyCode);
		header.setSWK_DEN_DATE(slipDate);
		// The requesting department comes from the logged-in user, so a user and department must
		// be available. The new number is built from these header fields only.
		header.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		header.setSWK_SYS_KBN(systemDiv);
		header.setSWK_DEN_SYU(slipTypeCode);

		return creator.newSlipNo(slip);
	}

	/**
	 * 伝票情報を取得
	 * 
	 * @param companyCode 会社コード
	 * @param slipNo 伝票番号
	 * @return 伝票情報
	 */
	@Override
	public Slip getSlip(String companyCode, String slipNo) {

		SlipCondition condition = new SlipCondition();
		condition.setCompanyCode(companyCode);
		condition.setSlipNo(slipNo);

		List<Slip> slipList = getSlipManager().getSlip(condition);

		// Only a null list yields null. When several slips match, the first one is returned. An
		// empty list reaches get(0) and throws IndexOutOfBoundsException.
		if (slipList == null) {
			return null;
		}

		return slipList.get(0);
	}

	/**
	 * ロジック取得
	 * 
	 * @param slipType 伝票種別
	 * @return ロジック
	 */
	protected SlipLogic getSlipLogic(String slipType) {
		SlipLogic logic = getSlipManager().getSlipLogic(slipType);
		return logic;
	}

	/**
	 * @return slipManager
	 */
	protected SlipManager getSlipManager() {
		// The manager is looked up through getComponent on every call; it is not held in a field.
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		return slipManager;
	}

	/**
	 * TC_HDRエンティティ生成
	 * 
	 * @return TC_HDR
	 */
	protected TC_HDR createTC_HDR() {
		// Because these factories are protected, a subclass can override them to supply its own
		// entity subtypes.
		return new TC_HDR();
	}

	/**
	 * TC_DTL_HIREエンティティ生成
	 * 
	 * @return TC_DTL_HIRE
	 */
	protected TC_DTL_HIRE createTC_DTL_HIRE() {
		return new TC_DTL_HIRE();
	}

	/**
	 * TC_DTL_OFF_HIREエンティティ生成
	 * 
	 * @return TC_DTL_OFF_HIRE
	 */
	protected TC_DTL_OFF_HIRE createTC_DTL_OFF_HIRE() {
		return new TC_DTL_OFF_HIRE();
	}

	/**
	 * TC_DTL_CMMNエンティティ生成
	 * 
	 * @return TC_DTL_CMMN
	 */
	protected TC_DTL_CMMN createTC_DTL_CMMN() {
		return new TC_DTL_CMMN();
	}

	/**
	 * TC_DTL_BROKERAGEエンティティ生成
	 * 
	 * @return TC_DTL_BROKERAGE
	 */
	protected TC_DTL_BROKERAGE createTC_DTL_BROKERAGE() {
		return new TC_DTL_BROKERAGE();
	}

	/**
	 * TC_DTL_OTHERSエンティティ生成
	 * 
	 * @return TC_DTL_OTHERS
	 */
	protected TC_DTL_OTHERS createTC_DTL_OTHERS() {
		return new TC_DTL_OTHERS();
	}

	/**
	 * TC_DTL_BUNKERエンティティ生成
	 * 
	 * @return TC_DTL_BUNKER
	 */
	protected TC_DTL_BUNKER createTC_DTL_BUNKER() {
		return new TC_DTL_BUNKER();
	}

	/**
	 * TC_OFF_HIREエンティティ生成
	 * 
	 * @return TC_OFF_HIRE
	 */
	protected TC_OFF_HIRE createTC_OFF_HIRE() {
		return new TC_OFF_HIRE();
	}

	/**
	 * TC_OFF_HIRE_LOSSエンティティ生成
	 * 
	 * @return TC_OFF_HIRE_LOSS
	 */
	protected TC_OFF_HIRE_LOSS createTC_OFF_HIRE_LOSS() {
		return new TC_OFF_HIRE_LOSS();
	}

	/**
	 * TC_OFF_HIRE_BUNKERエンティティ生成
	 * 
	 * @return TC_OFF_HIRE_BUNKER
	 */
	protected TC_OFF_HIRE_BUNKER createTC_OFF_HIRE_BUNKER() {
		return new TC_OFF_HIRE_BUNKER();
	}

	/**
	 * TC_OFF_HIRE_OTHERSエンティティ生成
	 * 
	 * @return TC_OFF_HIRE_OTHERS
	 */
	protected TC_OFF_HIRE_OTHERS createTC_OFF_HIRE_OTHERS() {
		return new TC_OFF_HIRE_OTHERS();
	}

	/**
	 * TC_CTRT_HDRエンティティ生成
	 * 
	 * @return TC_CTRT_HDR
	 */
	protected TC_CTRT_HDR createTC_CTRT_HDR() {
		return new TC_CTRT_HDR();
	}

	/**
	 * TC_CTRT_BUNKERエンティティ生成
	 * 
	 * @return TC_CTRT_BUNKER
	 */
	protected TC_CTRT_BUNKER createTC_CTRT_BUNKER() {
		return new TC_CTRT_BUNKER();
	}

}

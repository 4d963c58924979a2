/*
 * Registers inventory slips for one vessel and oil type. entry first looks up the earlier BML and
 * BMM slips linked through the BM_CTL row, refuses to replace any that are shipped, being updated
 * or approved, and deletes the rest. It then loads the stock book and fuel control settings, has
 * the factory build one source slip, and has the logic split that slip into the slips that are
 * registered. Finally it writes the inventory date and the first new slip number back to BM_CTL.
 * Each lookup and the control update opens and closes its own connection through DBUtil.
 */
package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 棚卸伝票登録クラス
 */
public class StockExchangingSlipManagerImpl extends TModel implements StockExchangingSlipManager {

	/**
	 * Returns the numbers of the registered slips in the order buildSlip produced them. The list
	 * is empty when the condition is an estimation or the factory returns null; BM_CTL still gets
	 * its date updated in that case, but its slip number is set to NULL.
	 */
	@Override
	public List<String> entry(StockExchangingCondition condition) throws TException {

		// 伝票マネージャー
		SlipManager slipMnager = (SlipManager) getComponent(SlipManager.class);

		// 棚卸しマネージャ
		StockExchangingManager stockMng = (StockExchangingManager) getComponent(StockExchangingManager.class);

		StockExchangingSlipFactory stockFct = (StockExchangingSlipFactory) getComponent(StockExchangingSlipFactory.class);

		StockExchangingSlipLogic stockBmml = (StockExchangingSlipLogic) getComponent(StockExchangingSlipLogic.class);

		BMFuelControlManager fuelMng = (BMFuelControlManager) getComponent(BMFuelControlManager.class);

		// 棚卸洗い替え時、前回伝票が既に存在する場合は、前回伝票を削除する。
		Slip slipNoBml = getSlipNoBml(condition);
		Slip slipNoBmm = getSlipNoBmm(condition);

		// Finding either earlier slip is enough to enter this branch. All four state checks run
		// before either delete, so one blocked BML or BMM slip stops the whole entry with nothing
		// removed.
		if (!Util.isNullOrEmpty(slipNoBml.getSlipNo()) || !Util.isNullOrEmpty(slipNoBmm.getSlipNo())) {

			// 出荷区分が「1:出荷済」の伝票を洗い替えしようとしている場合エラーメッセージ表示
			if (slipNoBml.getHeader().getSWK_SHR_KBN() == 1) {
				throw new TException("W00123");
			}
			if (slipNoBmm.getHeader().getSWK_SHR_KBN() == 1) {
				throw new TException("W00123");
			}

			// 伝票が更新済または承認済の場合、エラーメッセージ表示
			SlipState slipState = slipNoBml.getHeader().getSlipState();
			if (SlipState.UPDATE == slipState) {
				throw new TException("W00126"); // 更新中のデータは、削除出来ません。
			} else if (SlipState.APPROVE == slipState || SlipState.FIELD_APPROVE == slipState) {
				throw new TException("W00127");// 承認済のデータは、削除出来ません。
			}

			slipState = slipNoBmm.getHeader().getSlipState();
			if (SlipState.UPDATE == slipState) {
				throw new TException("W00126"); // 更新中のデータは、削除出来ません。
			} else if (SlipState.APPROVE == slipState || SlipState.FIELD_APPROVE == slipState) {
				throw new TException("W00127");// 承認済のデータは、削除出来ません。
			}

			// 洗い替え処理
			getSlipManager().delete(slipNoBml.getSlipNo(), "BML");
			getSlipManager().delete(slipNoBmm.getSlipNo(), "BMM");

		}

		condition.setForSlip(true);
		condition.setMaxRowCount(0);

		// The book is read with the slip flag and row limit set just above, so those two setters
		// must stay before this call.
		StockExchangingBook book = stockMng.get(condition);

		BMFuelControl oil = fuelMng.get(getCompanyCode());

		List<String> list = new ArrayList<String>();
		boolean entryFlg = false;

		// 見積中除外
		if (!condition.isEqualEstimation()) {
			// The factory combines the book, condition, fuel settings and the logic's slip type
			// code into one source slip, and buildSlip then expands it into the list that is
			// actually registered.
			Slip motoSlip = stockFct.createSlip(book, condition, oil, stockBmml.getSlipTypeCode());

			if (motoSlip != null) {
				List<Slip> slips = stockBmml.buildSlip(motoSlip);

				// entryFlg becomes true only if at least one slip is registered. It decides
				// whether updateControl writes a slip number or NULL.
				for (Slip slip : slips) {
					slipMnager.entry(slip);
					entryFlg = true;
				}

				// Slip numbers are collected in a second pass over the same list, after every slip
				// has been passed to entry.
				for (Slip slip : slips) {
					list.add(slip.getSlipNo());
				}
			}
		}

		// 伝票番号
		String denpyoNo = null;

		// Only the first slip number is kept for BM_CTL. For example, slips [A, B] store A, passed
		// through Util.avoidNull.
		if (!list.isEmpty()) {
			denpyoNo = Util.avoidNull(list.get(0));
		}

		updateControl(condition, entryFlg, denpyoNo);

		return list;
	}

	/**
	 * 伝票マネージャーを返す
	 * 
	 * @return slipMng
	 */
	protected SlipManager getSlipManager() {
		// Fetched from the component container on each call. entry uses it only for deleting the
		// earlier slips.
		SlipManager slipMng = (SlipManager) getComponent(SlipManager.class);

		return slipMng;
	}

	/**
	 * 移動伝票番号の取得
	 * 
	 * @param condition
	 * @return 移動伝票番号
	 * @throws TException
	 */

	protected Slip getSlipNoBml(StockExchangingCondition condition) throws TException {

		// Finds the BML header for the company whose own slip number equals
		// BM_CTL.TANAOROSI_DEN_NO on the control row matching the inventory date (slipDateTo),
		// vessel and oil type. When nothing matches it returns an empty Slip.
		Connection conn = DBUtil.getConnection();
		Slip slipNo = new Slip();
		SWK_HDR hdr = new SWK_HDR();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("       SWK_DEN_NO ");
			sql.add("      ,SWK_SHR_KBN ");
			sql.add("      ,SWK_UPD_KBN ");
			sql.add(" FROM GL_SWK_HDR hdr ");
			sql.add(" WHERE hdr.KAI_CODE    = ? ", condition.getCompany().getCode());
			sql.add(" AND   hdr.SWK_DEN_SYU = 'BML' ");
			sql.add(" AND   EXISTS ( ");
			sql.add("         SELECT 1 ");
			sql.add("         FROM BM_CTL ctl ");
			sql.add("         WHERE hdr.KAI_CODE        = ctl.KAI_CODE ");
			sql.add("         AND   hdr.SWK_DEN_NO      = ctl.TANAOROSI_DEN_NO ");
			sql.add("         AND   ctl.TANAOROSI_DATE  = ? ", condition.getSlipDateTo());
			sql.add("         AND   ctl.VESSEL_CODE     = ? ", condition.getVesselCode());
			sql.add("         AND   ctl.OIL_TYPE_KBN    = ? ", condition.getOilKbn());
			sql.add("       ) ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// If several rows match, each pass overwrites the same Slip and header, so the last
			// row read is returned. With no rows the slip number is never set, and entry reads
			// that as nothing to replace.
			while (rs.next()) {
				slipNo.setSlipNo(rs.getString("SWK_DEN_NO"));
				hdr.setSWK_DEN_NO(slipNo.getSlipNo());
				hdr.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
				slipNo.setHeader(hdr);
				slipNo.getHeader().setSWK_SHR_KBN(rs.getInt("SWK_SHR_KBN"));
			}
			rs.close();
			DBUtil.close(statement);

			return slipNo;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			// The connection is closed here even when a SQLException is thrown; that exception is
			// rethrown wrapped in TException.
			DBUtil.close(conn);
		}
	}

	/**
	 * 移動伝票番号の取得
	 * 
	 * @param condition
	 * @return 移動伝票番号
	 * @throws TException
	 */

	protected Slip getSlipNoBmm(StockExchangingCondition condition) throws TException {

		// Works like getSlipNoBml, but for BMM headers. These are linked to BM_CTL through
		// SWK_BEFORE_DEN_NO rather than their own slip number, so the query finds the BMM slip
		// whose preceding slip is the recorded inventory slip.
		Connection conn = DBUtil.getConnection();
		Slip slipNo = new Slip();
		SWK_HDR hdr = new SWK_HDR();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("     SWK_DEN_NO ");
			sql.add("    ,SWK_SHR_KBN ");
			sql.add("    ,SWK_UPD_KBN ");
			sql.add(" FROM GL_SWK_HDR hdr ");
			sql.add(" WHERE hdr.KAI_CODE    = ? ", condition.getCompany().getCode());
			sql.add(" AND   hdr.SWK_DEN_SYU = 'BMM' ");
			sql.add(" AND   EXISTS ( ");
			sql.add("         SELECT 1 ");
			sql.add("         FROM BM_CTL ctl ");
			sql.add("         WHERE hdr.KAI_CODE          = ctl.KAI_CODE ");
			sql.add("         AND   hdr.SWK_BEFORE_DEN_NO = ctl.TANAOROSI_DEN_NO ");
			sql.add("         AND   ctl.TANAOROSI_DATE    = ? ", condition.getSlipDateTo());
			sql.add("         AND   ctl.VESSEL_CODE       = ? ", condition.getVesselCode());
			sql.add("         AND   ctl.OIL_TYPE_KBN      = ? ", condition.getOilKbn());
			sql.add("       ) ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				slipNo.setSlipNo(rs.getString("SWK_DEN_NO"));
				hdr.setSWK_DEN_NO(slipNo.getSlipNo());
				slipNo.setHeader(hdr);
				hdr.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
				slipNo.getHeader().setSWK_SHR_KBN(rs.getInt("SWK_SHR_KBN"));
			}
			rs.close();
			DBUtil.close(statement);

			return slipNo;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * パラメータのモデルを修正する
	 * 
	 * @param condition 条件
	 * @param entryFlg 登録フラグ
	 * @param denpyoNo 伝票番号
	 * @throws TException 処理例外
	 */
	protected void updateControl(StockExchangingCondition condition, boolean entryFlg, String denpyoNo)
		throws TException {

		// Updates the BM_CTL rows for the login company, vessel and oil type. It sets the
		// inventory date to slipDateTo and stamps the update time, program and user.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" UPDATE BM_CTL SET ");
			sql.addYMDHMS("    TANAOROSI_DATE = ? ", condition.getSlipDateTo());
			// With entryFlg false the stored slip number is set to NULL, so a run that produced no
			// slips leaves no number in the control row.
			if (entryFlg) {
				sql.add("    ,TANAOROSI_DEN_NO = ? ", denpyoNo);
			} else {
				sql.add("    ,TANAOROSI_DEN_NO = NULL ");
			}
			sql.addYMDHMS("    ,UPD_DATE = ? ", getNow());
			sql.add("    ,PRG_ID = ? ", getProgramCode());
			sql.add("    ,USR_ID = ? ", getUserCode());
			sql.add(" WHERE KAI_CODE     = ? ", getCompanyCode());
			sql.add(" AND   VESSEL_CODE  = ?", condition.getVesselCode());
			sql.add(" AND   OIL_TYPE_KBN = ?", condition.getOilKbn());

			// Any exception raised while building or executing the update, not only SQLException,
			// is wrapped in TException.
			DBUtil.execute(sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

}

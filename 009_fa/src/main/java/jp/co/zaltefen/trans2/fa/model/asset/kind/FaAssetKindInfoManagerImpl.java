/*
 * Reads, saves, deletes and exports asset kind master rows through DAOs obtained with
 * getComponent. The search method loads the master rows for a condition. If the condition asks, it
 * also attaches each row's book rows and resolves its account codes into Item objects. The
 * single-row lookup reuses that search with a one-code range. The save method calls that lookup
 * first to choose between insert and update for the master row and for each book row. The export
 * runs the same search and passes the rows to the Excel logic, and a separate method builds book
 * rows from the book master.
 */
package jp.co.zaltefen.trans2.fa.model.asset.kind;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaAssetKindBookMstDao;
import jp.co.zaltefen.trans2.fa.dao.FaAssetKindMstDao;
import jp.co.zaltefen.trans2.fa.dao.FaBookMstDao;
import jp.co.zaltefen.trans2.fa.entity.FaBookMst;
import jp.co.zaltefen.trans2.fa.excel.MF0021AssetKindMasterExcelLogic;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;

/**
 * 資産種別情報処理
 */
public class FaAssetKindInfoManagerImpl extends TModel implements FaAssetKindInfoManager {

	/**
	 * @see jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager#getFaAssetKindInfo(jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindSearchCondition)
	 */
	public List<FaAssetKindMst> getFaAssetKindInfo(FaAssetKindSearchCondition condition) throws Exception {

		// 資産種別情報の取得
		FaAssetKindMstDao dao = (FaAssetKindMstDao) getComponent(FaAssetKindMstDao.class);
		// The rows are returned in whatever order the DAO gives. The steps below attach data to
		// these same objects, so callers see the additions through the returned list.
		List<FaAssetKindMst> list = dao.getData(condition);

		if (condition.isIncludeBook()) {

			// 資産種別帳簿の取得
			FaAssetKindBookMstDao bookDao = (FaAssetKindBookMstDao) getComponent(FaAssetKindBookMstDao.class);

			// One book query is issued per master row, keyed by that row's company code and asset
			// kind code, so N rows cost N extra queries.
			for (FaAssetKindMst bean : list) {
				List<FaAssetKindBookMst> bookList = bookDao.getAssetKindBookData(bean.getKAI_CODE(), bean
					.getASSETKIND_CODE());

				bean.setAssetKindBookList(bookList);
			}
		}

		if (condition.isIncludeItemInfo()) {

			// setItemInfo fills the item fields of each list entry in place, so the list already
			// holds the resolved items after this loop.
			for (FaAssetKindMst bean : list) {

				// 科目情報の設定
				bean = setItemInfo(bean);

			}
			return list;
		}

		return list;
	}

	/**
	 * 科目情報を設定します
	 * 
	 * @param bean
	 * @return null
	 * @throws TException
	 */
	protected FaAssetKindMst setItemInfo(FaAssetKindMst bean) throws TException {

		// Each block below passes one purpose's KMK, HKM and UKM codes to ItemManager.getItem and
		// stores the result in the matching item field. The company passed is this model's
		// getCompanyCode(), not the bean's KAI_CODE.
		ItemManager iMan = (ItemManager) getComponent(ItemManager.class);
		Item item = new Item();

		item =
			iMan.getItem(this.getCompanyCode(), bean.getKOS_KMK_CODE(), bean.getKOS_HKM_CODE(), bean.getKOS_UKM_CODE());
		bean.setKOS_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getKARI_KMK_CODE(), bean.getKARI_HKM_CODE(), bean
				.getKARI_UKM_CODE());
		bean.setKARI_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getSYOU_KMK_CODE(), bean.getSYOU_HKM_CODE(), bean
				.getSYOU_UKM_CODE());
		bean.setSYOU_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getGENKA_KMK_CODE(), bean.getGENKA_HKM_CODE(), bean
				.getGENKA_UKM_CODE());
		bean.setGENKA_ITEM(item);

		item = iMan.getItem(this.getCompanyCode(), bean.getBAI_KMK_CODE(), bean.getBAI_HKM_CODE(), bean.getBAI_UKM_CODE());
		bean.setBAI_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getBAI_EKI_KMK_CODE(), bean.getBAI_EKI_HKM_CODE(), bean
				.getBAI_EKI_UKM_CODE());
		bean.setBAI_EKI_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getBAI_SON_KMK_CODE(), bean.getBAI_SON_HKM_CODE(), bean
				.getBAI_SON_UKM_CODE());
		bean.setBAI_SON_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getJYO_KMK_CODE(), bean.getJYO_HKM_CODE(), bean.getJYO_UKM_CODE());
		bean.setJYO_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getGENSON_KMK_CODE(), bean.getGENSON_HKM_CODE(), bean
				.getGENSON_UKM_CODE());
		bean.setGENSON_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getGENSON_AIT_KMK_CODE(), bean.getGENSON_AIT_HKM_CODE(), bean
				.getGENSON_AIT_UKM_CODE());
		bean.setGENSON_AIT_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getJOKYO_KMK_CODE(), bean.getJOKYO_HKM_CODE(), bean
				.getJOKYO_UKM_CODE());
		bean.setJOKYO_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getJOKYO_KOS_KMK_CODE(), bean.getJOKYO_KOS_HKM_CODE(), bean
				.getJOKYO_KOS_UKM_CODE());
		bean.setJOKYO_KOS_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getSP_LOSS_KMK_CODE(), bean.getSP_LOSS_HKM_CODE(), bean
				.getSP_LOSS_UKM_CODE());
		bean.setSP_LOSS_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getRISOKU_KMK_CODE(), bean.getRISOKU_HKM_CODE(), bean
				.getRISOKU_UKM_CODE());
		bean.setRISOKU_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getDEP_JOKYO_KMK_CODE(), bean.getDEP_JOKYO_HKM_CODE(), bean
				.getDEP_JOKYO_UKM_CODE());
		bean.setDEP_JOKYO_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getSUM_JOKYO_KMK_CODE(), bean.getSUM_JOKYO_HKM_CODE(), bean
				.getSUM_JOKYO_UKM_CODE());
		bean.setSUM_JOKYO_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getSAGAKU_KMK_CODE(), bean.getSAGAKU_HKM_CODE(), bean
				.getSAGAKU_UKM_CODE());
		bean.setSAGAKU_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getREAL_KMK_CODE(), bean.getREAL_HKM_CODE(), bean.getREAL_UKM_CODE());
		bean.setREAL_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getASSYUKU_RESV_KMK_CODE(), bean.getASSYUKU_RESV_HKM_CODE(), bean
				.getASSYUKU_RESV_UKM_CODE());
		bean.setASSYUKU_RESV_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getASSYUKU_RESV_AITE_KMK_CODE(), bean
				.getASSYUKU_RESV_AITE_HKM_CODE(), bean.getASSYUKU_RESV_AITE_UKM_CODE());
		bean.setASSYUKU_RESV_AITE_ITEM(item);

		item =
			iMan.getItem(this.getCompanyCode(), bean.getASSYUKU_LOSS_KMK_CODE(), bean.getASSYUKU_LOSS_HKM_CODE(), bean
				.getASSYUKU_LOSS_UKM_CODE());
		bean.setASSYUKU_LOSS_ITEM(item);
		
		item = iMan.getItem(this.getCompanyCode(), 
			bean.getBREAK_ASSYUKU_RESV_KMK_CODE(),
			bean.getBREAK_ASSYUKU_RESV_HKM_CODE(),
			bean.getBREAK_ASSYUKU_RESV_UKM_CODE());
		bean.setBREAK_ASSYUKU_RESV_ITEM(item);

		// The results live only in the bean's item fields. Nothing useful is returned.
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager#getFaAssetKindInfo(java.lang.String, java.lang.String)
	 */
	public FaAssetKindMst getFaAssetKindInfo(String kaiCode, String assetKindCode) throws Exception {
		// 検索条件
		FaAssetKindSearchCondition condition = new FaAssetKindSearchCondition();

		// Setting both ends of the range to the same code narrows the search to that one asset
		// kind. includeItemInfo stays at its default false, so the item fields are not filled.
		condition.setKaiCode(kaiCode);
		condition.setCodeFrom(assetKindCode);
		condition.setCodeTo(assetKindCode);
		// 帳簿情報も取得
		condition.setIncludeBook(true);

		List<FaAssetKindMst> list = getFaAssetKindInfo(condition);

		// A search with no match yields null rather than an empty bean. Only the first row is
		// used.
		if (list == null || list.size() == 0) {
			return null;
		}

		return list.get(0);
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager#deleteFaAssetKindInfo(jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst)
	 */
	public void deleteFaAssetKindInfo(FaAssetKindMst bean) throws Exception {

		// 資産種別情報の削除
		FaAssetKindMstDao dao = (FaAssetKindMstDao) getComponent(FaAssetKindMstDao.class);
		// The master row is deleted first, then every book row with the same company and asset
		// kind code. Both deletes are keyed only by the bean's KAI_CODE and ASSETKIND_CODE.
		dao.deleteAssetKindData(bean);

		// 資産種別帳簿の削除
		FaAssetKindBookMstDao bookDao = (FaAssetKindBookMstDao) getComponent(FaAssetKindBookMstDao.class);
		bookDao.deleteData(bean.getKAI_CODE(), bean.getASSETKIND_CODE());
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager#entryFaAssetKindInfo(jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst)
	 */
	public void entryFaAssetKindInfo(FaAssetKindMst bean) throws Exception {

		// 存在チェック(インサート・アップデート切分け用)
		FaAssetKindMst existBean = getFaAssetKindInfo(bean.getKAI_CODE(), bean.getASSETKIND_CODE());

		// 資産種別情報の登録・更新
		FaAssetKindMstDao dao = (FaAssetKindMstDao) getComponent(FaAssetKindMstDao.class);

		// 資産種別帳簿の登録・更新
		FaAssetKindBookMstDao daoBook = (FaAssetKindBookMstDao) getComponent(FaAssetKindBookMstDao.class);

		// Program and user codes are stamped on every save. The input date is set only on insert,
		// and the update date only on update.
		bean.setPRG_ID(getProgramCode());
		bean.setUSR_ID(getUserCode());

		// existBean comes from the single-row lookup, which also loads book rows, so its book list
		// is what the book step below compares against.
		if (existBean == null) {

			// 資産種別情報
			bean.setINP_DATE(Util.getCurrentDate());
			dao.insertData(bean);

		} else {

			bean.setUPD_DATE(Util.getCurrentDate());
			dao.updateData(bean);
		}

		List<FaAssetKindBookMst> existBookBeanList = null;
		if (existBean != null) {
			// 資産種別帳簿
			existBookBeanList = existBean.getAssetKindBookList();
		}

		// When no book rows existed the whole book list is inserted. Otherwise each row is
		// inserted or updated by whether its book number already exists.
		if (existBookBeanList == null || existBookBeanList.size() == 0) {

			for (FaAssetKindBookMst bookBean : bean.getAssetKindBookList()) {
				bookBean.setPRG_ID(getProgramCode());
				bookBean.setUSR_ID(getUserCode());
				bookBean.setINP_DATE(Util.getCurrentDate());
				daoBook.insertData(bookBean);
			}

		} else {

			for (FaAssetKindBookMst bookBean : bean.getAssetKindBookList()) {
				bookBean.setPRG_ID(getProgramCode());
				bookBean.setUSR_ID(getUserCode());
				// A row whose book number matches an existing row is updated, and any other row is
				// inserted. For example, with existing books 1 and 2 and incoming 1, 2 and 3, rows
				// 1 and 2 are updated and row 3 is inserted.
				if (containsBook(existBookBeanList, bookBean)) {
					bookBean.setUPD_DATE(Util.getCurrentDate());
					daoBook.updateData(bookBean);
				} else {
					bookBean.setINP_DATE(Util.getCurrentDate());
					daoBook.insertData(bookBean);
				}
			}
		}

	}

	/**
	 * 帳簿番号が既存の資産種別帳簿に含まれるか判定します
	 * 
	 * @param existList
	 * @param bookBean
	 * @return 含まれる場合true
	 */
	private boolean containsBook(List<FaAssetKindBookMst> existList, FaAssetKindBookMst bookBean) {
		for (FaAssetKindBookMst exist : existList) {
			// Comparing the String forms compares book numbers by value, whatever type getBOOK_NO
			// returns. The first match ends the scan.
			if (String.valueOf(exist.getBOOK_NO()).equals(String.valueOf(bookBean.getBOOK_NO()))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager#doExcel(jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindSearchCondition)
	 */
	public byte[] doExcel(FaAssetKindSearchCondition condition) throws Exception {

		List<FaAssetKindMst> list = getFaAssetKindInfo(condition);

		// A null or empty result stops the export with a TException carrying message ID W00100, so
		// no workbook is built.
		if (list == null || list.size() == 0) {
			throw new TException("W00100");
		}

		// The report language follows the logged-in user.
		MF0021AssetKindMasterExcelLogic logic = new MF0021AssetKindMasterExcelLogic(getUser().getLanguage());
		byte[] b = logic.getReport(list);
		return b;
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager#getAssetKindBook(java.lang.String)
	 */
	public List<FaAssetKindBookMst> getAssetKindBook(String kaiCode) {

		// Builds one asset kind book row per book of the given company, carrying only that book's
		// number and name, with DEPR_METHOD set to 0. Nothing is saved.
		FaBookMstDao dao = (FaBookMstDao) getComponent(FaBookMstDao.class);
		List<FaBookMst> bookList = dao.getDataByKaiCode(kaiCode);
		List<FaAssetKindBookMst> list = new ArrayList<FaAssetKindBookMst>();
		for (FaBookMst book : bookList) {
			FaAssetKindBookMst assetKindBook = new FaAssetKindBookMst();
			assetKindBook.setBOOK_NO(book.getBOOK_NO());
			assetKindBook.setBOOK_NAME(book.getBOOK_NAME());
			assetKindBook.setDEPR_METHOD(0);
			list.add(assetKindBook);
		}

		return list;
	}

}

package jp.co.zaltefen.trans2.gl.model.costdriver;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.gl.define.CostDriverTableType;
import jp.co.zaltefen.trans2.gl.define.CostDriverType;
import jp.co.zaltefen.trans2.gl.define.ItemBalanceType;
import jp.co.zaltefen.trans2.gl.define.ItemDepartmentType;
import jp.co.zaltefen.trans2.gl.define.ItemSortingType;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * コストドライバーマスタ
 */
public class CostDriver extends TransferBase implements Cloneable, TReferable {

	/** 会社コード */
	protected String companyCode = null;

	/** コストドライバーコード */
	protected String code = null;

	/** コストドライバー名称 */
	protected String name = null;

	/** コストドライバー略称 */
	protected String names = null;

	/** コストドライバーカナ名称 */
	protected String namek = null;

	/** コストドライバー実行種別 */
	protected CostDriverType costDriverType = null;

	/** コストドライバー関連項目 */
	protected CostDriverTableType costDriverTable = null;

	/** 管理科目（明細残高）項目 */
	protected ItemBalanceType costDriverItemBalance = null;

	/** 推定コード */
	protected String costDriverItemEstimateCode = null;

	/** 推定項目名称 */
	protected String costDriverItemEstimateName = null;

	/** 分類別集計項目 */
	protected ItemSortingType costDriverItemSorting = null;

	/** 部門項目 */
	protected ItemDepartmentType costDriverItemDepartment = null;

	/** 部門の使用有無 */
	protected boolean useDepartment = false;

	/** 取引先の使用有無 */
	protected boolean useCustomer = false;

	/** 社員の使用有無 */
	protected boolean useEmployee = false;

	/** 管理コード1 */
	protected boolean useManagement1 = false;

	/** 管理コード2 */
	protected boolean useManagement2 = false;

	/** 管理コード3 */
	protected boolean useManagement3 = false;

	/** 管理コード4 */
	protected boolean useManagement4 = false;

	/** 管理コード5 */
	protected boolean useManagement5 = false;

	/** 管理コード6 */
	protected boolean useManagement6 = false;
	
	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		// Every field starts as null or false, so a new instance has no company, code or table
		// type, and every use flag is off.
		return companyCode;
	}
	
	/**
	 * @param companyCode 設定する companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	
	/**
	 * @return code
	 */
	@Override
	public String getCode() {
		// getCode, getName, getNames and getNamek carry @Override and form this class's TReferable
		// contract, so renaming them breaks that implementation.
		return code;
	}
	
	/**
	 * @param code 設定する code
	 */
	public void setCode(String code) {
		this.code = code;
	}
	
	/**
	 * @return name
	 */
	@Override
	public String getName() {
		return name;
	}
	
	/**
	 * @param name 設定する name
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * @return names
	 */
	@Override
	public String getNames() {
		return names;
	}
	
	/**
	 * @param names 設定する names
	 */
	public void setNames(String names) {
		this.names = names;
	}
	
	/**
	 * @return namek
	 */
	@Override
	public String getNamek() {
		return namek;
	}
	
	/**
	 * @param namek 設定する namek
	 */
	public void setNamek(String namek) {
		this.namek = namek;
	}
	
	/**
	 * @return costDriverType
	 */
	public CostDriverType getCostDriverType() {
		return costDriverType;
	}
	
	/**
	 * @param costDriverType 設定する costDriverType
	 */
	public void setCostDriverType(CostDriverType costDriverType) {
		this.costDriverType = costDriverType;
	}
	
	/**
	 * @return costDriverTable
	 */
	public CostDriverTableType getCostDriverTable() {
		return costDriverTable;
	}
	
	/**
	 * @param costDriverTable 設定する costDriverTable
	 */
	public void setCostDriverTable(CostDriverTableType costDriverTable) {
		this.costDriverTable = costDriverTable;
	}
	
	/**
	 * @return costDriverItemBalance
	 */
	public ItemBalanceType getCostDriverItemBalance() {
		return costDriverItemBalance;
	}
	
	/**
	 * @param costDriverItemBalance 設定する costDriverItemBalance
	 */
	public void setCostDriverItemBalance(ItemBalanceType costDriverItemBalance) {
		this.costDriverItemBalance = costDriverItemBalance;
	}
	
	/**
	 * @return costDriverItemEstimateCode
	 */
	public String getCostDriverItemEstimateCode() {
		return costDriverItemEstimateCode;
	}
	
	/**
	 * @param costDriverItemEstimateCode 設定する costDriverItemEstimateCode
	 */
	public void setCostDriverItemEstimateCode(String costDriverItemEstimateCode) {
		this.costDriverItemEstimateCode = costDriverItemEstimateCode;
	}
	
	/**
	 * @return costDriverItemEstimateName
	 */
	public String getCostDriverItemEstimateName() {
		return costDriverItemEstimateName;
	}
	
	/**
	 * @param costDriverItemEstimateName 設定する costDriverItemEstimateName
	 */
	public void setCostDriverItemEstimateName(String costDriverItemEstimateName) {
		this.costDriverItemEstimateName = costDriverItemEstimateName;
	}
	
	/**
	 * @return costDriverItemSorting
	 */
	public ItemSortingType getCostDriverItemSorting() {
		return costDriverItemSorting;
	}
	
	/**
	 * @param costDriverItemSorting 設定する costDriverItemSorting
	 */
	public void setCostDriverItemSorting(ItemSortingType costDriverItemSorting) {
		this.costDriverItemSorting = costDriverItemSorting;
	}
	
	/**
	 * @return costDriverItemDepartment
	 */
	public ItemDepartmentType getCostDriverItemDepartment() {
		return costDriverItemDepartment;
	}
	
	/**
	 * @param costDriverItemDepartment 設定する costDriverItemDepartment
	 */
	public void setCostDriverItemDepartment(ItemDepartmentType costDriverItemDepartment) {
		this.costDriverItemDepartment = costDriverItemDepartment;
	}
	
	/**
	 * @return useDepartment
	 */
	public boolean isUseDepartment() {
		return useDepartment;
	}
	
	/**
	 * @param useDepartment 設定する useDepartment
	 */
	public void setUseDepartment(boolean useDepartment) {
		this.useDepartment = useDepartment;
	}
	
	/**
	 * @return useCustomer
	 */
	public boolean isUseCustomer() {
		return useCustomer;
	}
	
	/**
	 * @param useCustomer 設定する useCustomer
	 */
	public void setUseCustomer(boolean useCustomer) {
		this.useCustomer = useCustomer;
	}
	
	/**
	 * @return useEmployee
	 */
	public boolean isUseEmployee() {
		return useEmployee;
	}
	
	/**
	 * @param useEmployee 設定する useEmployee
	 */
	public void setUseEmployee(boolean useEmployee) {
		this.useEmployee = useEmployee;
	}
	
	/**
	 * @return useManagement1
	 */
	public boolean isUseManagement1() {
		return useManagement1;
	}
	
	/**
	 * @param useManagement1 設定する useManagement1
	 */
	public void setUseManagement1(boolean useManagement1) {
		// The six management-code flags are independent; nothing here ties one to another or to
		// the chosen table type.
		this.useManagement1 = useManagement1;
	}
	
	/**
	 * @return useManagement2
	 */
	public boolean isUseManagement2() {
		return useManagement2;
	}
	
	/**
	 * @param useManagement2 設定する useManagement2
	 */
	public void setUseManagement2(boolean useManagement2) {
		this.useManagement2 = useManagement2;
	}
	
	/**
	 * @return useManagement3
	 */
	public boolean isUseManagement3() {
		return useManagement3;
	}
	
	/**
	 * @param useManagement3 設定する useManagement3
	 */
	public void setUseManagement3(boolean useManagement3) {
		this.useManagement3 = useManagement3;
	}
	
	/**
	 * @return useManagement4
	 */
	public boolean isUseManagement4() {
		return useManagement4;
	}
	
	/**
	 * @param useManagement4 設定する useManagement4
	 */
	public void setUseManagement4(boolean useManagement4) {
		this.useManagement4 = useManagement4;
	}
	
	/**
	 * @return useManagement5
	 */
	public boolean isUseManagement5() {
		return useManagement5;
	}
	
	/**
	 * @param useManagement5 設定する useManagement5
	 */
	public void setUseManagement5(boolean useManagement5) {
		this.useManagement5 = useManagement5;
	}
	
	/**
	 * @return useManagement6
	 */
	public boolean isUseManagement6() {
		return useManagement6;
	}
	
	/**
	 * @param useManagement6 設定する useManagement6
	 */
	public void setUseManagement6(boolean useManagement6) {
		this.useManagement6 = useManagement6;
	}
	
	/**
	 * コストドライバ関連項目の値を取得する
	 * @return コストドライバ関連項目の値
	 */
	public String getCostDriverTableValue() {
		// When no related table type is set, both this method and getCostDriverTableName return an
		// empty string rather than null.
		if (getCostDriverTable() != null) {
			// Only the item field that matches the chosen table type is read, and for BALANCE,
			// SORTING and DEPARTMENT that field must be non-null because it is dereferenced
			// directly.
			switch (getCostDriverTable()) {
				case BALANCE:
					// The enum's numeric value is rendered in decimal, so a value of 3 gives "3";
					// this is the code, while getCostDriverTableName gives the name.
					return Integer.toString(getCostDriverItemBalance().value);
				case ESTIMATE:
					// The estimate code is returned as stored, so this case alone can return null
					// when no estimate code was set.
					return getCostDriverItemEstimateCode();
				case SORTING:
					return Integer.toString(getCostDriverItemSorting().value);
				case DEPARTMENT:
					return Integer.toString(getCostDriverItemDepartment().value);
			}
		}
		// Also reached for any table type with no case above, so a new CostDriverTableType
		// constant yields an empty value until a case is added here.
		return "";
	}
	
	/**
	 * コストドライバ関連項目の名称を取得する
	 * @return コストドライバ関連項目の名称
	 */
	public String getCostDriverTableName() {
		// Mirrors getCostDriverTableValue case for case; keep the two switches in step so a value
		// and its name come from the same item field.
		if (getCostDriverTable() != null) {
			switch (getCostDriverTable()) {
				case BALANCE:
					return getCostDriverItemBalance().getName();
				case ESTIMATE:
					// Returns the stored estimate name, which can be null, while the other cases
					// ask their enum for its name.
					return getCostDriverItemEstimateName();
				case SORTING:
					return getCostDriverItemSorting().getName();
				case DEPARTMENT:
					return getCostDriverItemDepartment().getName();
			}
		}
		// Empty string for an unset table type or an unlisted constant, matching the value method.
		return "";
	}
}

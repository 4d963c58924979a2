package jp.co.zaltefen.trans2.common.model.ui; public class TManagementComboMultiUnitController { }

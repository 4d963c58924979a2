UPDATE FA_ASSET_GRP_MST SET
	ASSET_GRP_NAME = /*bean.ASSET_GRP_NAME*/null,
	ASSET_GRP_NAME_K = /*bean.ASSET_GRP_NAME_K*/null,
	ASSET_GRP_NAME_S = /*bean.ASSET_GRP_NAME_S*/null,
	END_DATE = /*bean.END_DATE*/null,
	PRG_ID = /*bean.PRG_ID*/null,
	STR_DATE = /*bean.STR_DATE*/null,
	UPD_DATE = /*bean.UPD_DATE*/null,
	USR_ID = /*bean.USR_ID*/null
WHERE
	KAI_CODE = /*bean.KAI_CODE*/''
	AND ASSET_GRP_CODE = /*bean.ASSET_GRP_CODE*/''

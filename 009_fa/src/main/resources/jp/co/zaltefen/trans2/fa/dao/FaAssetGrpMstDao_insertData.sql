INSERT INTO FA_ASSET_GRP_MST (
	ASSET_GRP_CODE,
	ASSET_GRP_NAME,
	ASSET_GRP_NAME_K,
	ASSET_GRP_NAME_S,
	END_DATE,
	INP_DATE,
	KAI_CODE,
	PRG_ID,
	STR_DATE,
	UPD_DATE,
	USR_ID
) VALUES (
	/*bean.ASSET_GRP_CODE*/null,
	/*bean.ASSET_GRP_NAME*/null,
	/*bean.ASSET_GRP_NAME_K*/null,
	/*bean.ASSET_GRP_NAME_S*/null,
	/*bean.END_DATE*/null,
	/*bean.INP_DATE*/null,
	/*bean.KAI_CODE*/null,
	/*bean.PRG_ID*/null,
	/*bean.STR_DATE*/null,
	/*bean.UPD_DATE*/null,
	/*bean.USR_ID*/null
)

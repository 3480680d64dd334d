package repositories

import api.SavingsPlanApi
import com.tormetor.android.stocks.common.database.draftplan.datasource.DraftPlanLocalDataSource

/** Where the Plans tab reads from: the drafts kept on the device and the plans on the server. */
class Repositories(
    val draftPlanLocalDataSource: DraftPlanLocalDataSource,
    val portfolioRepository: SavingsPlanApi,
)

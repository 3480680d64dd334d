package app.raltatec.serialization

import kotlinx.serialization.KSerializer

/** The savings-plan socket bodies' serializers under the names the event serializers use. */
object SavingsPlanConfiguredSerializer : KSerializer<SavingsPlanConfigured> by SavingsPlanConfigured.serializer()

object SavingsPlanDeletedSerializer : KSerializer<SavingsPlanDeleted> by SavingsPlanDeleted.serializer()

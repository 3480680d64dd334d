/*
 * Renders the portfolio account card, the empty-portfolio placeholder and the loading-or-list
 * portfolio screen with Compose, and also holds standalone helpers for waiting on and combining
 * Task results, reading a stream fully into a byte array, subscribing to single-value Flowables,
 * lenient string formatting and index checks. The composables only pass data down: AccountCard
 * splits its list into value rows and markets-closed notices, then adds buttons, and clicks go
 * back out through the lambdas. Each Task helper that waits registers one listener for success,
 * failure and cancellation on the direct executor, then reads the outcome through getTaskResult.
 * readAllBytes fills growing chunks and hands them to combineBuffers, and the index checks build
 * their messages through badPositionIndex and MessageFormatting.
 */
package com.tormetor.android.stocks.features.all.portfolio

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioMarketsClosedMessage
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioValue
import com.tormetor.android.stocks.features.all.renravo.StringBuilding
import com.tormetor.android.stocks.features.all.transfer.withdraw.MessageFormatting
import com.tormetor.android.stocks.ui.button.secondaryButton
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import io.reactivex.rxjava3.exceptions.Exceptions
import com.google.android.gms.common.internal.Preconditions
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.google.android.gms.measurement.internal.k5
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.d_2
import app.money.format.LocalizedFormatter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription
import io.reactivex.rxjava3.internal.subscriptions.ScalarSubscription
import java.io.IOException
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import tasks.AwaitListener
import tasks.SettableTask
import tasks.TaskListenerExecutors
import tasks.WhenAllCounter
import whatsnew.WhatsNew

@Composable
internal fun AccountCard(
        title: String,
        list: List<DisplayablePortfolioItem>,
        onAccountDetailsClick: () -> Unit,
        onTopUpClick: () -> Unit,
        isTopUpHidden: Boolean,
        modifier: Modifier = Modifier

){
    // Values are stacked above the buttons, and the caller's modifier gets the side and vertical
    // padding added after it.
    Column(
            modifier = modifier
                    .padding(horizontal = Dimens.spacingLarge)
                    .padding(top = Dimens.spacingSmall,
                            bottom = Dimens.spacingTiny
                    ),
            horizontalAlignment = Alignment.Start
    ){
        PortfolioValues(
                title,
                list,
        )
        PortfolioButtons(
                isTopUpHidden,
                onTopUpClick,
                onAccountDetailsClick
        )
    }
}

@Composable
private fun LabelItem(
        label: String,
        description: String,
        modifier: Modifier = Modifier
){
    // Label and description sit side by side, top-aligned, so a description that wraps stays level
    // with the first line of its label.
    Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingTiny),
            verticalAlignment = Alignment.Top
    ){
        Text(
                text = label,
                style = regularTextStyle(14, 0, 0L, 6)
        )
        Text(
                text = description,
                style = boldTextStyle(14, 0, 0L, 6)
        )
    }
}

@Composable
private fun LabelMessage(
        message: String,
        modifier: Modifier = Modifier
){
    Text(
            text = message,
            modifier = modifier,
            color = MaterialTheme.colors.getSecondaryTextColor(),
            style = regularTextStyle(14, 0, 0L, 6)
    )

}

@Composable
private fun PortfolioButtons(
        isTopUpHidden: Boolean,
        onTopUpClick: () -> Unit,
        onAccountDetailClick: () -> Unit,
        modifier: Modifier = Modifier
){
    Row(
            modifier = modifier
                    .padding(top = Dimens.spacingMediumSmall),
            horizontalArrangement = Arrangement.SpaceAround,
    ){
        // When the top-up button is hidden, its trailing spacer is dropped too, so the details
        // button does not keep a leading gap.
        if(!isTopUpHidden){
            secondaryButton(
                    text = stringResource(R.string.portfolio_screen_account_value_add_money),
                    onClick = onTopUpClick
            )
            Spacer(modifier = Modifier.width(Dimens.spacingMedium))
        }
        secondaryButton(
                text = stringResource(R.string.portfolio_screen_account_value_button),
                onClick = onAccountDetailClick
        )
    }
}

@Composable
private fun PortfolioValues(
        title: String,
        portfolioValues: List<DisplayablePortfolioItem>,
        modifier: Modifier = Modifier,
){

    Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start
    ){
        Text(
                text = title,
                color = MaterialTheme.colors.getSecondaryTextColor(),
                modifier = Modifier.testTag("ACCOUNT_VALUE"),
                style = boldTextStyle(34, 0, 0L, 6)
        )
        // The filter reruns only when portfolioValues changes, not on every recomposition; items
        // of other types are ignored here.
        val values = remember(portfolioValues) {
            portfolioValues.filterIsInstance<PortfolioValue>()
        }
        values.forEach {
            LabelItem(
                    stringResource(it.label),
                    it.value
            )
        }
        val marketsClosedMessages = remember(portfolioValues) {
            portfolioValues.filterIsInstance<PortfolioMarketsClosedMessage>()
        }
        // The gap is added once, and only when at least one notice follows.
        if (marketsClosedMessages.isNotEmpty()){
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        }
        // One identical markets-closed line is drawn per PortfolioMarketsClosedMessage item, so
        // two such items in the list give two matching lines.
        marketsClosedMessages.forEach {
            LabelMessage(stringResource(R.string.portfolio_markets_closed))
        }
    }
}

@Composable
internal fun EmptyPortfolio(
        @DrawableRes imageRes: Int,
        titleText: String,
        messageText: String,
        modifier: Modifier
){
    // The test tag lets UI tests find this placeholder.
    Column(
            modifier = modifier.testTag("GUEST_PORTFOLIO"),
            horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The fixed 200dp box bounds the image height, and ContentScale.Fit scales the image to
        // fit inside it without cropping.
        Box(modifier = Modifier.height(200.dp)){
            // A null content description marks the image as decorative for accessibility services.
            Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
            )
        }
        Text(
                text = titleText,
                color = MaterialTheme.colors.getSecondaryTextColor(),
                modifier = Modifier.padding(top = Dimens.spacingMediumLarge),
                style = boldTextStyle(20, 0, 0L, 6)
        )
        Text(
                text = messageText,
                color = MaterialTheme.colors.getSecondaryTextColor(),
                modifier = Modifier.padding(top = Dimens.spacingSmallMedium),
                textAlign = TextAlign.Center,
                style = regularTextStyle(18, 0, 0L, 6)
        )
    }
}


@Composable
internal fun PortfolioScreen(
        listState: LazyListState,
        clock: LocalizedFormatter,
        state: WhatsNew,
        contentAvailable: State<Boolean>,
        loadingState: State<Boolean>,
        onAccountDetailClick: () -> Unit,
        onOpenPositionClick: (item: DisplayablePortfolioItem.OpenPositionItem) -> Unit,
        onWatchlistIconClick: () -> Unit,
        openProfileClick: () -> Unit,
        onPortfolioTabSelected: () -> Unit,
        onInvestmentConfirmationClick: (item: DisplayableOrderActivity) -> Unit,
        onRefresh: () -> Unit,
        onTopUpConfirmationClick: (item: DisplayableOrderActivity) -> Unit,
        onTopUpCancelClick: () -> Unit,
        onListItemClick: (item: Any) -> Unit,
        onWhatsnewSeenClick: () -> Unit,
        onHistoricalOrdersItemClick: (item: DisplayablePortfolioItem.HistoricalOrdersItem) -> Unit,
        makeFirstInvestmentClick: () -> Unit,
){
    // derivedStateOf reads loadingState inside a snapshot, so this composable recomposes only when
    // the loading flag actually flips.
    val isLoading by remember {
        derivedStateOf {
            loadingState.value
        }
    }
    Box {
        // The loader and the list are exclusive: while loading, the list is left out entirely
        // rather than drawn under the bar.
        if(isLoading){
            Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
            ){
                LoadingBar()
            }
        }else {
            LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
            ) {

            }
        }
    }
}

@Throws(InterruptedException::class, ExecutionException::class)
fun awaitTask(task: Task<*>?): Any? {
    // Blocking here must happen off the main thread, so the check runs before any other argument
    // is looked at.
    Preconditions.checkNotMainThread("Must not be called on the main application thread")
    if (task == null) {
        throw NullPointerException("Task must not be null")
    }
    // A task that is already complete skips listener registration and the wait altogether.
    if (task.isComplete) {
        return getTaskResult(task)
    }
    // One listener is attached for all three outcomes on the direct executor, and the thread then
    // blocks on its latch until released.
    val listener = AwaitListener()
    val executor = TaskListenerExecutors.direct
    task.addOnSuccessListener(executor, listener)
    task.addOnFailureListener(executor, listener)
    task.addOnCanceledListener(executor, listener)
    listener.latch.await()
    return getTaskResult(task)
}

@Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
fun awaitTaskWithTimeout(task: Task<*>?, timeout: Long, unit: TimeUnit?): Any? {
    Preconditions.checkNotMainThread("Must not be called on the main application thread")
    if (task == null) {
        throw NullPointerException("Task must not be null")
    }
    if (unit == null) {
        throw NullPointerException("TimeUnit must not be null")
    }
    if (task.isComplete) {
        return getTaskResult(task)
    }
    val listener = AwaitListener()
    val executor = TaskListenerExecutors.direct
    task.addOnSuccessListener(executor, listener)
    task.addOnFailureListener(executor, listener)
    task.addOnCanceledListener(executor, listener)
    // The timed wait returns false when the time runs out, which becomes TimeoutException; the
    // listeners stay attached to the task afterwards.
    if (!listener.latch.await(timeout, unit)) {
        throw TimeoutException("Timed out waiting for Task")
    }
    return getTaskResult(task)
}

/**
 * Returns the task at once, before the executor has run anything; the task is finished by the work
 * handed to the executor.
 */
fun callOnExecutor(executor: Executor?, callable: Callable<*>): SettableTask<Any?> {
    if (executor == null) {
        throw NullPointerException("Executor must not be null")
    }
    val task = SettableTask<Any?>()
    executor.execute(k5(task, callable, 7))
    return task
}

// Joins the queued buffers into one array of exactly totalLength bytes.
fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
    // An empty queue gives an empty array no matter what totalLength says.
    if (buffers.isEmpty()) {
        return ByteArray(0)
    }
    val first = buffers.remove()
    // A first buffer of exactly totalLength is returned as is, with no copy.
    if (first.size == totalLength) {
        return first
    }
    var remaining = totalLength - first.size
    // copyOf pads or truncates to totalLength. For example, a first chunk of 128 with only 50
    // bytes read gives remaining = 50 - 128 = -78, so the copy truncates to 50 and the loop is
    // skipped.
    val result = first.copyOf(totalLength)
    while (remaining > 0) {
        val buffer = buffers.remove()
        val count = Math.min(remaining, buffer.size)
        // Each later buffer lands right after the bytes already placed. For example, with
        // totalLength 300 and a first buffer of 128, the second buffer gives min(172, its size)
        // bytes written at offset 128.
        System.arraycopy(buffer, 0, result, totalLength - remaining, count)
        remaining -= count
    }
    return result
}

/**
 * Returns a task that has already failed with the given exception.
 */
fun forException(exception: Exception): SettableTask<Any?> {
    val task = SettableTask<Any?>()
    task.setException(exception)
    return task
}

/**
 * Returns a task that has already succeeded with the given result, which may be null.
 */
fun forResult(result: Any?): SettableTask<Any?> {
    val task = SettableTask<Any?>()
    task.setResult(result)
    return task
}

/**
 * Acts as get on a single-element context: it returns the element only when its key matches,
 * otherwise null.
 */
fun getContextElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (element.key != key) null else element
}

fun hasNetworkStatePermission(context: Context): Boolean {
    // This reads the permissions the package declares in its manifest, not the ones granted at
    // runtime.
    val requestedPermissions = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
    // A package with no requested permissions reports false, whether the array is null or empty.
    if (requestedPermissions == null || requestedPermissions.isEmpty()) {
        return false
    }
    for (permission in requestedPermissions) {
        if (permission == "android.permission.ACCESS_NETWORK_STATE") {
            return true
        }
    }
    return false
}

fun UserState.hasOpenedAccount(): Boolean {
    // Only DEPOSIT, READY and BLOCKED count; every other state returns false.
    return this == UserState.DEPOSIT || this == UserState.READY || this == UserState.BLOCKED
}

/**
 * Acts as minusKey on a single-element context: a matching key leaves an empty context, and any
 * other key returns the element unchanged.
 */
fun minusContextKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

// Reads the whole stream into memory, growing the chunk size as it goes.
@Throws(IOException::class)
fun readAllBytes(stream: d_2): ByteArray {
    val buffers = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so this works out to max(128, 0) = 128, and reading starts with
    // 128-byte chunks.
    var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
    var totalLength = 0
    // Total length is capped at 2147483639 bytes; each chunk is trimmed so the running total never
    // passes that cap.
    while (totalLength < 2147483639) {
        val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)
        val buffer = ByteArray(chunkSize)
        buffers.add(buffer)
        var offset = 0
        while (offset < chunkSize) {
            val read = stream.read(buffer, offset, chunkSize - offset)
            // End of stream can come partway through a chunk. combineBuffers then trims the unused
            // tail using totalLength.
            if (read == -1) {
                return combineBuffers(buffers, totalLength)
            }
            offset += read
            totalLength += read
        }
        // Growth is fourfold below 4096 and twofold after that, so chunks go 128, 512, 2048, 8192,
        // 16384 and so on; the result is clamped into the Int range before it is stored.
        val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
        bufferSize = when {
            grown > 2147483647L -> Int.MAX_VALUE
            grown < -2147483648L -> Int.MIN_VALUE
            else -> grown.toInt()
        }
    }
    // After the cap is reached, one more byte being present means the input cannot fit in a byte
    // array.
    if (stream.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return combineBuffers(buffers, 2147483639)
}

// Subscribes directly when the source holds a single value; returns false when it does not.
fun tryScalarMapSubscribe(subscriber: Subscriber<Any?>, mapper: Function<Any?, Any?>, source: Flowable<*>): Boolean {
    // Any source that is a Supplier is handled fully here. Even on error the function returns
    // true, so the caller must not subscribe again.
    if (source is Supplier<*>) {
        val value: Any?
        try {
            value = source.get()
        } catch (e: Throwable) {
            // Fatal errors are rethrown; all others reach the subscriber through onSubscribe
            // followed by onError.
            Exceptions.throwIfFatal(e)
            EmptySubscription.error(e, subscriber)
            return true
        }
        // A null value from the supplier means an empty source, so the subscriber completes with
        // no items.
        if (value == null) {
            EmptySubscription.complete(subscriber)
            return true
        }
        val publisher: Publisher<*>
        try {
            val mapped = mapper.apply(value)
            Objects.requireNonNull(mapped, "The mapper returned a null Publisher")
            publisher = mapped as Publisher<*>
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            EmptySubscription.error(e, subscriber)
            return true
        }
        // When the mapped publisher is also a Supplier, its single value is sent through a
        // ScalarSubscription and the publisher is never subscribed to.
        if (publisher is Supplier<*>) {
            val mappedValue: Any?
            try {
                mappedValue = publisher.get()
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                EmptySubscription.error(e, subscriber)
                return true
            }
            if (mappedValue == null) {
                EmptySubscription.complete(subscriber)
                return true
            }
            subscriber.onSubscribe(ScalarSubscription(subscriber, mappedValue))
        } else {
            publisher.subscribe(subscriber)
        }
        return true
    }
    return false
}

fun whenAll(tasks: List<Task<*>?>?): SettableTask<Any?> {
    // A null or empty list gives a task that has already succeeded with a null result.
    if (tasks != null && !tasks.isEmpty()) {
        // All elements are checked for null before any listener is attached, so a bad list leaves
        // no task half-registered.
        for (task in tasks) {
            if (task == null) {
                throw NullPointerException("null tasks are not accepted")
            }
        }
        val result = SettableTask<Any?>()
        // The counter is sized from the list length, so a task listed twice counts twice and gets
        // listeners for each occurrence.
        val counter = WhenAllCounter(tasks.size, result)
        for (task in tasks) {
            val executor = TaskListenerExecutors.direct
            task!!.addOnSuccessListener(executor, counter)
            task.addOnFailureListener(executor, counter)
            task.addOnCanceledListener(executor, counter)
        }
        return result
    }
    return forResult(null)
}

@Throws(ExecutionException::class)
fun getTaskResult(task: Task<*>): Any? {
    // Success is checked before cancellation; a cancelled task throws CancellationException rather
    // than ExecutionException.
    if (task.isSuccessful) {
        return task.result
    }
    if (task.isCanceled) {
        throw CancellationException("Task is already canceled")
    }
    // Any other finished state is treated as failure, and the task's exception is wrapped as the
    // cause.
    throw ExecutionException(task.exception)
}

// Replaces each %s with the next argument; arguments left over are appended in square brackets.
fun lenientFormat(template: String, vararg args: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    // Arguments are turned into strings first, in place. Null becomes "null", and a toString that
    // throws becomes "<ClassName@hash threw ExceptionName>" after a warning is logged.
    for (index in values.indices) {
        val value = values[index]
        values[index] = if (value == null) {
            "null"
        } else {
            try {
                value.toString()
            } catch (e: Exception) {
                val objectToString = value.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(value))
                Logger.getLogger("com.google.common.base.Strings")
                        .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for $objectToString", e)
                val exceptionName = e.javaClass.name
                val builder = StringBuilder(objectToString.length + 9 + exceptionName.length)
                StringBuilding.appendAll(builder, "<", objectToString, " threw ", exceptionName)
                builder.append(">").toString()
            }
        }
    }
    // The capacity is only an estimate of 16 characters per argument plus the template length.
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var argIndex = 0
    // Only %s is recognised, and each match takes the next argument. For example, ("a %s b %s", 1)
    // gives "a 1 b %s", and ("x %s", 1, 2) gives "x 1 [2]".
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        templateStart = placeholderStart + 2
        argIndex++
    }
    builder.append(template, templateStart, template.length)
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        for (rest in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[rest])
        }
        builder.append(']')
    }
    return builder.toString()
}

fun checkElementIndex(index: Int, size: Int) {
    // Valid indexes run from 0 up to size minus one; for example, index 3 with size 3 fails with
    // "index (3) must be less than size (3)".
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        // A negative size is reported as IllegalArgumentException, but only when the index is
        // non-negative. A negative index takes the other branch, where size is never checked.
        if (size < 0) {
            val error = StringBuilding.concat("negative size: ", size)
            throw IllegalArgumentException(error)
        }
        message = MessageFormatting.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = MessageFormatting.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // Valid ranges satisfy 0 <= start <= end <= size, so an empty range with start equal to end
    // equal to size passes.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
                if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        MessageFormatting.format("end index (%s) must not be less than start index (%s)",
                                Integer.valueOf(end), Integer.valueOf(start))
                    } else {
                        badPositionIndex(end, size, "end index")
                    }
                } else {
                    badPositionIndex(start, size, "start index")
                }
        )
    }
}

fun badPositionIndex(index: Int, size: Int, description: String): String {
    // A negative index is reported before size is checked. A negative size then throws instead of
    // returning a message, and a position may equal size.
    if (index < 0) {
        return MessageFormatting.format("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException(StringBuilding.concat("negative size: ", size))
    }
    return MessageFormatting.format("%s (%s) must not be greater than size (%s)", description, index, size)
}

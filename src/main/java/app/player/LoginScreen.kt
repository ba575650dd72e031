/*
 * Renders a sign-in screen driven by the remote's D-pad, where the user signs in with email and
 * password or with a six-digit code, or continues as a guest. LoginContent keeps all form state in
 * remembered Compose state: the mode, the field values, loading, error and status. It passes
 * values and callbacks down to AuthTab and LabeledTextField, which only draw and report input.
 * Focus moves through explicit FocusRequesters chained in key handlers, from the tabs to the
 * fields to the button row. Submitting launches a coroutine that calls the repository, then either
 * shows an error or shows a success status, waits briefly and passes the response to
 * onLoginSuccess.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.chophim.tv.data.AuthResponse
import com.chophim.tv.data.MovieRepository
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Login
import androidx.compose.material.icons.outlined.PersonOutline
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.AccentColor
import theme.AppBackground
import theme.BorderColor
import theme.SurfaceColor
import theme.SurfaceVariantColor
import theme.TextPrimary
import theme.TextSecondary

/**
 * Holds every piece of screen state itself. The callbacks are the only way results leave it:
 * onBack and onContinueAsGuest fire directly from buttons, and onLoginSuccess fires only after a
 * response passes the check in handleLoginResponse.
 */
@Composable
fun LoginContent(
    onBack: () -> Unit,
    onContinueAsGuest: () -> Unit,
    onLoginSuccess: (AuthResponse) -> Unit,
    repository: MovieRepository,
) {
    // Bound to this composition, so a login request still in flight is cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Shared by both modes: it is attached to the email field in password mode and to the code
    // field in code mode. The focus effect and the button row's up-key handler therefore always
    // reach the first field of whichever mode is showing.
    val emailFocusRequester = remember { FocusRequester() }
    val passwordFocusRequester = remember { FocusRequester() }
    val accountTabFocusRequester = remember { FocusRequester() }
    val codeTabFocusRequester = remember { FocusRequester() }
    val submitFocusRequester = remember { FocusRequester() }
    // Decides which fields render, which validation enables the submit button, which repository
    // call runs and which fallback error text appears.
    var mode by remember { mutableStateOf(AuthMode.Password) }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    // Disables both buttons and changes the submit label. It is cleared when a request completes,
    // but it is set back to true on success and stays true through the pause before navigation.
    var loading by remember { mutableStateOf(false) }
    // Every path that sets error clears status, and every path that sets status clears error, so
    // at most one message shows at a time.
    var error by remember { mutableStateOf<String?>(null) }
    var status by remember { mutableStateOf<String?>(null) }

    // Treats a response as a success only when the token is non-blank and a user is present.
    // Anything else, even a response that returned normally, shows the message for the current
    // mode. It is a suspend function because of the delay on success.
    suspend fun handleLoginResponse(response: AuthResponse) {
        if (response.token.isBlank() || response.user == null) {
            status = null
            error =
                when (mode) {
                    AuthMode.Password -> "Sai email hoặc mật khẩu. Vui lòng kiểm tra lại."
                    AuthMode.Code -> "Mã đăng nhập không đúng hoặc đã hết hạn."
                }
        } else {
            error = null
            status = "Đăng nhập thành công."
            // Keeps the buttons disabled while the success message is shown.
            loading = true
            // Leaves the success status on screen for 700 ms before onLoginSuccess is called from
            // the same coroutine.
            delay(700)
            onLoginSuccess(response)
        }
    }

    // Keyed on mode, so it runs on first composition and again after every tab switch. The 120 ms
    // delay gives the new mode's first field time to be composed and attached to
    // emailFocusRequester before focus is requested.
    LaunchedEffect(mode) {
        delay(120)
        emailFocusRequester.requestFocus()
    }
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(0f to Color(0xFF141821), 1f to AppBackground))
                .padding(46.dp),
    ) {
        // Compact back button pinned to the top-right corner, outside the form column.
        ActionButton(
            text = "Quay lại",
            icon = Icons.AutoMirrored.Outlined.ArrowBack,
            onClick = onBack,
            compact = true,
            modifier = Modifier.align(Alignment.TopEnd),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(18.dp),
            modifier = Modifier.align(Alignment.CenterStart).width(560.dp),
        ) {
            Text(
                text = "Đăng nhập MovieNest",
                color = TextPrimary,
                fontSize = 38.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = "Dùng tài khoản/mật khẩu hoặc mã 6 số được tạo ở trang /tv-login trên web.",
                color = TextSecondary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Each tab click switches mode and also clears error and status, so a message from the
            // other mode does not linger.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AuthTab(
                    label = "Tài khoản",
                    selected = mode == AuthMode.Password,
                    modifier = Modifier.focusRequester(accountTabFocusRequester),
                    onClick = {
                        mode = AuthMode.Password
                        error = null
                        status = null
                    },
                )
                AuthTab(
                    label = "Mã 6 số",
                    selected = mode == AuthMode.Code,
                    modifier = Modifier.focusRequester(codeTabFocusRequester),
                    onClick = {
                        mode = AuthMode.Code
                        error = null
                        status = null
                    },
                )
            }
            // D-pad up/down moves focus between the tabs, the fields and the buttons.
            when (mode) {
                AuthMode.Password -> {
                    LabeledTextField(
                        label = "Email",
                        value = email,
                        onValueChange = { email = it },
                        focusRequester = emailFocusRequester,
                        keyboardType = KeyboardType.Email,
                        onKey = { event ->
                            when {
                                // Only key-down is acted on; other event types return false and
                                // pass through untouched. Returning true for up or down consumes
                                // the event, so default focus search does not move focus a second
                                // time.
                                event.type != KeyEventType.KeyDown -> false
                                event.key == Key.DirectionUp -> {
                                    accountTabFocusRequester.requestFocus()
                                    true
                                }
                                event.key == Key.DirectionDown -> {
                                    passwordFocusRequester.requestFocus()
                                    true
                                }
                                else -> false
                            }
                        },
                    )
                    LabeledTextField(
                        label = "Mật khẩu",
                        value = password,
                        onValueChange = { password = it },
                        focusRequester = passwordFocusRequester,
                        passwordMode = true,
                        keyboardType = KeyboardType.Password,
                        onKey = { event ->
                            when {
                                event.type != KeyEventType.KeyDown -> false
                                event.key == Key.DirectionUp -> {
                                    emailFocusRequester.requestFocus()
                                    true
                                }
                                event.key == Key.DirectionDown -> {
                                    submitFocusRequester.requestFocus()
                                    true
                                }
                                else -> false
                            }
                        },
                    )
                }

                AuthMode.Code -> {
                    LabeledTextField(
                        label = "Mã đăng nhập 6 số",
                        value = code,
                        onValueChange = { input -> code = input.filter { it.isDigit() }.take(6) },
                        focusRequester = emailFocusRequester,
                        keyboardType = KeyboardType.NumberPassword,
                        onKey = { event ->
                            when {
                                event.type != KeyEventType.KeyDown -> false
                                event.key == Key.DirectionUp -> {
                                    codeTabFocusRequester.requestFocus()
                                    true
                                }
                                event.key == Key.DirectionDown -> {
                                    submitFocusRequester.requestFocus()
                                    true
                                }
                                else -> false
                            }
                        },
                    )
                }
            }
            // Blank messages are hidden, so an error with an empty text shows nothing.
            error?.takeIf { it.isNotBlank() }?.let { message ->
                Text(
                    text = message,
                    color = Color(0xFFFFA8A8),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            status?.takeIf { it.isNotBlank() }?.let { message ->
                Text(
                    text = message,
                    color = Color(0xFF75F7A1),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // The preview handler sees the up key from either button before the button itself
            // does. It sends focus back to the last field of the current mode: the password field,
            // or the code field through the shared requester.
            Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                modifier =
                    Modifier.onPreviewKeyEvent { event ->
                        if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionUp) {
                            if (mode == AuthMode.Password) {
                                passwordFocusRequester.requestFocus()
                            } else {
                                emailFocusRequester.requestFocus()
                            }
                            true
                        } else {
                            false
                        }
                    },
            ) {
                // Enabled only when not loading and the current mode's inputs are complete. While
                // a request runs, the label changes to show that work is in progress.
                ActionButton(
                    text = if (loading) "Đang xử lý" else "Đăng nhập",
                    icon = Icons.AutoMirrored.Outlined.Login,
                    onClick = {
                        scope.launch {
                            // Sets loading and clears both messages before the request, so a stale
                            // error is never shown beside the new outcome.
                            loading = true
                            error = null
                            status = null
                            repository
                                .runCatching {
                                    when (mode) {
                                        AuthMode.Password -> loginWithPassword(email.trim(), password)
                                        AuthMode.Code -> loginWithLoginCode(code)
                                    }
                                }.onSuccess { response ->
                                    loading = false
                                    // loading is reset just before this call, and
                                    // handleLoginResponse sets it back to true on success to hold
                                    // both buttons disabled during the pause.
                                    handleLoginResponse(response)
                                }.onFailure { failure ->
                                    loading = false
                                    status = null
                                    error =
                                        failure.message
                                            ?: when (mode) {
                                                AuthMode.Password -> "Sai email hoặc mật khẩu. Vui lòng kiểm tra lại."
                                                AuthMode.Code -> "Mã đăng nhập không đúng hoặc đã hết hạn."
                                            }
                                }
                        }
                    },
                    modifier = Modifier.focusRequester(submitFocusRequester),
                    enabled =
                        !loading &&
                            when (mode) {
                                // Password mode needs both fields non-blank; email whitespace is
                                // checked here and also trimmed on submit. Code mode needs exactly
                                // six characters, which input filtering guarantees are digits.
                                AuthMode.Password -> email.isNotBlank() && password.isNotBlank()
                                AuthMode.Code -> code.length == 6
                            },
                )
                // Also disabled while loading, which includes the success pause, so guest mode
                // cannot be chosen during or right after a login.
                ActionButton(
                    text = "Xem như khách",
                    icon = Icons.Outlined.PersonOutline,
                    onClick = onContinueAsGuest,
                    enabled = !loading,
                )
            }
        }
    }
}

/**
 * Pill-shaped selectable label. Its focus state is local, and selection comes from the caller.
 */
@Composable
fun AuthTab(
    label: String,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Updated by onFocusChanged, which sits before focusable in the chain so it observes that
    // node's focus.
    var focused by remember { mutableStateOf(false) }
    // Focus outranks selection in the styling: a focused tab is white with white border, a
    // selected but unfocused one uses the accent fill, and text turns dark in either case.
    Text(
        text = label,
        modifier =
            modifier
                .clip(RoundedCornerShape(999.dp))
                .background(
                    when {
                        focused -> Color.White
                        selected -> AccentColor
                        else -> SurfaceVariantColor
                    },
                ).border(
                    width = if (focused || selected) 2.dp else 1.dp,
                    color = if (focused) Color.White else BorderColor,
                    shape = RoundedCornerShape(999.dp),
                ).onPreviewKeyEvent { event ->
                    if (event.type == KeyEventType.KeyUp &&
                        (event.key == Key.DirectionCenter || event.key == Key.Enter)
                    ) {
                        // Fires on key release of the center or Enter key and consumes it. The
                        // clickable below handles touch and pointer clicks.
                        onClick()
                        true
                    } else {
                        false
                    }
                }.onFocusChanged { focused = it.isFocused }
                .focusable()
                .clickable(
                    onClick = onClick,
                ).padding(horizontal = 20.dp, vertical = 11.dp),
        color = if (focused || selected) AppBackground else TextPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Label above a single-line field, with the label repeated as placeholder text while the value is
 * empty. The caller's onKey runs as a preview handler, before the field's own key handling, which
 * lets up and down moves be handled first.
 */
@Composable
fun LabeledTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester?,
    passwordMode: Boolean = false,
    keyboardType: KeyboardType,
    onKey: (KeyEvent) -> Boolean,
) {
    // Drives the label colour, the fill, the border width and the border colour together.
    var focused by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = label,
            modifier = Modifier.padding(bottom = 7.dp),
            color = if (focused) AccentColor else TextSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The requester is attached only when one is given. Padding comes last in the chain, so
        // the clip, background and border cover the full 56 dp height and the text sits inside the
        // padding.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            singleLine = true,
            textStyle =
                TextStyle(
                    color = TextPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            visualTransformation = if (passwordMode) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            modifier =
                modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                    .onPreviewKeyEvent(onKey)
                    .onFocusChanged { focused = it.isFocused }
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (focused) SurfaceVariantColor else SurfaceColor)
                    .border(
                        width = if (focused) 2.dp else 1.dp,
                        color = if (focused) AccentColor else BorderColor,
                        shape = RoundedCornerShape(8.dp),
                    ).padding(horizontal = 18.dp, vertical = 15.dp),
            decorationBox = { innerTextField ->
                Box {
                    // Placeholder drawn in the same Box beneath the text; it disappears as soon as
                    // any character is entered.
                    if (value.isEmpty()) {
                        Text(
                            text = label,
                            color = TextSecondary,
                            fontSize = 20.sp,
                        )
                    }
                    // The real editable text must be placed here, once, for the field to display
                    // and accept input.
                    innerTextField()
                }
            },
        )
    }
}

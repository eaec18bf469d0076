/*
 * Adapts a repo row to the view model's row type, copying its fields once.
 */
package awl.application.navdrawer

internal class RowModelSnapshot(
    val repoRow: AwlNavigationDrawerRepo.RowModel
) : AwlNavigationDrawerViewModel.RowModel {
    override val icon: Int? = repoRow.icon
    override val text: String = repoRow.text
    override val id: Int = repoRow.id
}
